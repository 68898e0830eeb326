/*
 * Hides the weightRow view of the given Profile screen on click by setting it to GONE; no other
 * state changes.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDismissWeightClickListener implements View.OnClickListener{
    public final Profile profile;

    public ProfileDismissWeightClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.weightRow.setVisibility(View.GONE);
    }
}
