/*
 * Click handler on MainActivity that closes the floating action menu and then starts
 * Bardari_SafeAsli.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class DalnevexSafeOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DalnevexSafeOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The menu view is hidden, fabMenuOpen is cleared to match it, and the fab icon goes back
        // to ic_add_white, so view, flag and button agree before the new screen starts.
        activity.fabMenu.setVisibility(View.GONE);
        activity.fabMenuOpen = false;
        activity.fab.setImageResource(R.drawable.ic_add_white);
        MainActivity.collapseMenu(activity);
        activity.startActivity(new Intent(activity, Bardari_SafeAsli.class));
    }
}
