/*
 * On each click, opens Profile's delete dialog with argument 0; ProfileExitClickListener opens the
 * same dialog with 1.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDeleteClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileDeleteClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Profile.showDeleteDialog(profile, 0);
    }
}
