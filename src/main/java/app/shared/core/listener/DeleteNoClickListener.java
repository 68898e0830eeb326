/*
 * Answers no in the delete dialog by dismissing profile.dialog; no user or data is touched.
 */
package app.shared.core.listener;

import android.view.View;

import com.example.jazireh.login.Profile;

public class DeleteNoClickListener implements View.OnClickListener {
    public final Profile profile;

    public DeleteNoClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.dialog.dismiss();
    }
}
