/*
 * Sets heightRow to GONE on click; unlike INVISIBLE, GONE also removes the row's space from the
 * layout.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

/**
 * Hides the height row without saving anything.
 */
public class ProfileDismissHeightClickListener implements View.OnClickListener
{
    final Profile profile;
    public ProfileDismissHeightClickListener(final Profile profile)
    {
        this.profile = profile;
    }
    @Override
    public void onClick(View v) {
        profile.heightRow.setVisibility(View.GONE);
    }
}
