/*
 * Starts the Damnosh_Aragh_Db1 screen from a Library activity when the bound view is clicked,
 * tagging the launch with "Aragh".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.Main.Library;

public class AraghOpenListener implements View.OnClickListener {
    public final Library library;

    public AraghOpenListener(Library library) {
        this.library = library;
    }

    @Override
    public void onClick(View v) {

        // library serves both as the Context for the intent and as the activity that starts it.
        Intent intent = new Intent(library, Damnosh_Aragh_Db1.class);
        intent.putExtra("DamnoshOrAragh", "Aragh");
        library.startActivity(intent);
    }
}
