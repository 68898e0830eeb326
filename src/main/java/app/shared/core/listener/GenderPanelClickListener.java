/*
 * Shows the profile screen's gender row on click, where the male and female edit listeners set
 * genderCode.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class GenderPanelClickListener implements View.OnClickListener {
    public final Profile profile;

    public GenderPanelClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.genderRow.setVisibility(View.VISIBLE);
    }
}
