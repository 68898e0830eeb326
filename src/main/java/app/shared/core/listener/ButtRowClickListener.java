/*
 * Shows the profile screen's butt-size row on click; CancelButtClickListener hides it again.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ButtRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public ButtRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.buttRow.setVisibility(View.VISIBLE);
    }
}
