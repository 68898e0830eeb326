package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileRevealClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileRevealClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.activityRow.setVisibility(View.VISIBLE);
    }
}
