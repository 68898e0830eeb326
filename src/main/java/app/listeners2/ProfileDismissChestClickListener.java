/*
 * Hides chestRow when clicked; only its visibility changes, and no size is saved or cleared.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDismissChestClickListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileDismissChestClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.chestRow.setVisibility(View.GONE);
    }
}
