/*
 * Click handler for the weak activity row: highlights it and sets Profile.activityLevel to 2,
 * between very weak (1) and very strong (5).
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class WeakRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public WeakRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.highlightWorkoutButton(profile.weakRow);
        profile.activityLevel = 2;
    }
}
