/*
 * Leaves name editing without saving: hides the edit row and input and shows the name text,
 * undoing NamePanelClickListener.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class CancelNameClickListener implements View.OnClickListener {
    public final Profile profile;

    public CancelNameClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.nameEditRow.setVisibility(View.GONE);
        profile.nameInput.setVisibility(View.GONE);
        profile.nameText.setVisibility(View.VISIBLE);
    }
}
