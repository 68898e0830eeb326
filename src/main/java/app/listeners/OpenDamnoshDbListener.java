/*
 * Opens the Damnosh_Aragh_Db1 screen from the Library activity. It passes the string "Damnosh"
 * under the "DamnoshOrAragh" key, which the receiving screen reads to choose what it shows.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.Main.Library;

public class OpenDamnoshDbListener implements View.OnClickListener {
    private final Library library;

    public OpenDamnoshDbListener(Library library) {
        this.library = library;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(library, Damnosh_Aragh_Db1.class);
        intent.putExtra("DamnoshOrAragh", "Damnosh");
        library.startActivity(intent);
    }
}
