/*
 * Click handler that makes the Profile screen's backRow visible when tapped; it changes no other
 * state.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class StomachRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public StomachRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.backRow.setVisibility(View.VISIBLE);
    }
}
