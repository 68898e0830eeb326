/*
 * Opens the Bimariha_recy screen from the Library activity with a plain intent that carries no
 * extras and sets no flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Bimariha.Bimariha_recy;
import com.example.jazireh.Main.Library;

public class OpenBimarihaListener implements View.OnClickListener {
    private final Library library;

    public OpenBimarihaListener(Library library) {
        this.library = library;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(library, Bimariha_recy.class);
        library.startActivity(intent);
    }
}
