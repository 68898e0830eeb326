/*
 * Toggles the floating action button's submenu, keeping fabMenuOpen, the menu's visibility and the
 * button icon in step with each other.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

//FAB: Toggle submenu visibility (add_white/close_white icon)
public class FabToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The fabMenuOpen field, not the view's visibility, picks the branch, so any code hiding
        // the menu must also clear it.
        if (activity.fabMenuOpen) {
            activity.fabMenu.setVisibility(View.GONE);
            activity.fabMenuOpen = false;
            activity.fab.setImageResource(R.drawable.ic_add_white);
        } else {
            activity.fabMenu.setVisibility(View.VISIBLE);
            activity.fabMenuOpen = true;
            activity.fab.setImageResource(R.drawable.ic_close_white);
        }
    }
}
