/*
 * On a long press, collapses the main menu through MainActivity.collapseMenu and opens Type_Hadaf.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

//Long press: open Type_Hadaf
public class HadafLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public HadafLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Same collapseMenu step as LibraryOpenListener before launching.
        MainActivity.collapseMenu(activity);
        Intent intent = new Intent(activity, Type_Hadaf.class);
        activity.startActivity(intent);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click to the same view.
        return true;
    }
}
