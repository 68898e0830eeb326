/*
 * Shows the profile screen's chest-size row on click; nothing is read or saved here.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ChestRowClickListener implements View.OnClickListener {
    public final Profile profile;

    public ChestRowClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.chestRow.setVisibility(View.VISIBLE);
    }
}
