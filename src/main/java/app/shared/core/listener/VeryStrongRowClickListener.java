/*
 * Click handler for the very strong activity row: highlights it and sets Profile.activityLevel to
 * 5, where the weak row sets 2 and the very weak row 1.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class VeryStrongRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public VeryStrongRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.highlightWorkoutButton(profile.veryStrongRow);
        profile.activityLevel = 5;
    }
}
