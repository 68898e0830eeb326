/*
 * Shows ageRow on click; ProfileDismissAgeClickListener is the matching handler that hides it
 * again.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileShowAgeClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileShowAgeClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.ageRow.setVisibility(View.VISIBLE);
    }
}
