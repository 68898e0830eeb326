/*
 * Enters name editing: shows the edit row and name input and hides the name text;
 * CancelNameClickListener reverses these three changes.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class NamePanelClickListener implements View.OnClickListener {
    public final Profile profile;

    public NamePanelClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.nameEditRow.setVisibility(View.VISIBLE);
        profile.nameInput.setVisibility(View.VISIBLE);
        profile.nameText.setVisibility(View.GONE);
    }
}
