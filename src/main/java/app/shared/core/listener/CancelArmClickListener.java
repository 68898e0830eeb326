package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class CancelArmClickListener implements View.OnClickListener {
    public final Profile profile;

    public CancelArmClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.armRow.setVisibility(View.GONE);
    }
}
