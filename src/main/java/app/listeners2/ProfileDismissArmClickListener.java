/*
 * Hides armRow when clicked; it changes only that row's visibility and saves or clears no value.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDismissArmClickListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileDismissArmClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.armRow.setVisibility(View.GONE);
    }
}
