/*
 * Opens the Profile screen's weight picker row; SaveWeightClickListener reads the pickers and
 * hides the row again.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class WeightPanelClickListener implements View.OnClickListener {
    public final Profile profile;

    public WeightPanelClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.weightRow.setVisibility(View.VISIBLE);
    }
}
