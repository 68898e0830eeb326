/*
 * Closes genderRow on click by setting it to GONE, without reading or storing anything the row
 * holds.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

public class ProfileDismissGenderClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileDismissGenderClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.genderRow.setVisibility(View.GONE);
    }
}
