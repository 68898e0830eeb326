package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class CancelChestClickListener implements View.OnClickListener {
    public final Profile profile;

    public CancelChestClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.chestRow.setVisibility(View.GONE);
    }
}
