/*
 * Marks the profile's strong row as the chosen workout button and sets the same Profile's
 * activityLevel to 4 on each click.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileStrongRowClickListener implements View.OnClickListener {


    public final Profile profile;

    public ProfileStrongRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.highlightWorkoutButton(profile.strongRow);
        profile.activityLevel = 4;
    }
}
