package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileHideClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileHideClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.genderRow.setVisibility(View.GONE);
    }
}
