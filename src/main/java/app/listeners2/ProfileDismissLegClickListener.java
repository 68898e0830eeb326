/*
 * Hides legRow when clicked; it touches only that row's visibility, with nothing saved or cleared.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDismissLegClickListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileDismissLegClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.legRow.setVisibility(View.GONE);
    }
}
