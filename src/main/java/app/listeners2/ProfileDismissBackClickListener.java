/*
 * Sets backRow to GONE on click; ProfileStomachSubmitClickListener also closes this row once it
 * accepts a stomach value.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Profile;

/**
 * Hides the back row without saving anything.
 */
public class ProfileDismissBackClickListener implements View.OnClickListener
{
    final Profile profile;
    public ProfileDismissBackClickListener(final Profile profile)
    {
        this.profile = profile;
    }
    @Override
    public void onClick(View v) {
        profile.backRow.setVisibility(View.GONE);
    }
}
