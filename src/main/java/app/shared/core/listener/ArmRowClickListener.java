/*
 * Shows the profile screen's arm-size row on click; ArmSubmitClickListener hides it again after a
 * save.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ArmRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public ArmRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.armRow.setVisibility(View.VISIBLE);
    }
}
