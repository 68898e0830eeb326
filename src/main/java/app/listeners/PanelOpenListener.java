/*
 * Opens the activity's panelView through openPanel and then records 4 as currentPanel.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class PanelOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public PanelOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.openPanel(activity.panelView);
        // Set only after openPanel returns, so any code inside openPanel reads the currentPanel
        // value from before this click.
        activity.currentPanel = 4;

    }
}
