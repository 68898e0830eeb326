/*
 * Hides the activity's secondary view on click. GONE also releases the view's layout space,
 * whereas INVISIBLE would keep it.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

public class HideSecondaryViewListener implements View.OnClickListener {
    private final MainActivity activity;

    public HideSecondaryViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryView.setVisibility(View.GONE);
    }
}
