/*
 * Opens BackupActivity from the Profile screen with no extras, unlike the automatic-backup path,
 * which adds a "where" extra.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.login.Profile;

public class ProfileBackupClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileBackupClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, BackupActivity.class);
        profile.startActivity(intent);
    }
}
