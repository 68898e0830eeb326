/*
 * Shows the profile screen's leg-size row on click; nothing is read or saved here.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class LegRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public LegRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.legRow.setVisibility(View.VISIBLE);
    }
}
