/*
 * Sets ageRow to GONE on click, which also removes its space from the layout;
 * ProfileShowAgeClickListener makes the row visible again.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

/**
 * Hides the age row without saving anything.
 */
public class ProfileDismissAgeClickListener implements View.OnClickListener
{
    final Profile profile;
    public ProfileDismissAgeClickListener(final Profile profile)
    {
        this.profile = profile;
    }
    @Override
    public void onClick(View v) {
        profile.ageRow.setVisibility(View.GONE);
    }
}
