/*
 * Closes the activity row and drops the unsaved pick by restoring activityLevel from the stored
 * current user, then redraws the selection through updateActivity.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class CancelActivityClickListener implements View.OnClickListener {
    public final Profile profile;

    public CancelActivityClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.activityRow.setVisibility(View.GONE);
        profile.activityLevel = profile.currentUser.activity;
        profile.updateActivity(profile.activityLevel);
    }
}
