/*
 * Shows the profile screen's height row on click; picking and saving the height happen inside that
 * row.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class HeightPanelClickListener implements View.OnClickListener {
    public final Profile profile;

    public HeightPanelClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.heightRow.setVisibility(View.VISIBLE);
    }
}
