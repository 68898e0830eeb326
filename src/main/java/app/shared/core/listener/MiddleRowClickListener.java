/*
 * Selects the middle activity option: highlights middleRow and sets activityLevel to 3, which
 * SaveActivityClickListener stores and CancelActivityClickListener resets.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class MiddleRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public MiddleRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.highlightWorkoutButton(profile.middleRow);
        profile.activityLevel = 3;
    }
}
