/*
 * Click handler for the very weak activity row: highlights it and sets Profile.activityLevel to 1,
 * the lowest value the shown row listeners set.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class VeryWeakRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public VeryWeakRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.highlightWorkoutButton(profile.veryWeakRow);
        profile.activityLevel = 1;
    }
}
