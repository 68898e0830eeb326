/*
 * Selects menu 1 through the static MainActivity.selectMenu, passing the owning activity on each
 * click.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

//Menu items: Activate menu 1
public class MenuOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The index 1 is fixed; the clicked view itself is not used.
        MainActivity.selectMenu(activity, 1);
    }
}
