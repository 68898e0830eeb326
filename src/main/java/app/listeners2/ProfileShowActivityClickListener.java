/*
 * Makes activityRow visible on click; clicking while the row is already shown changes nothing.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileShowActivityClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileShowActivityClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.activityRow.setVisibility(View.VISIBLE);
    }
}
