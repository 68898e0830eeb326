/*
 * Launches BackupActivity from the Auto_BackUp screen, adding a "where" extra set to "login" to
 * the intent.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.login.Auto_BackUp;

public class AutoBackupLoginClickListener implements View.OnClickListener {
    public final Auto_BackUp backup;

    public AutoBackupLoginClickListener(Auto_BackUp backup) {
        this.backup = backup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(backup, BackupActivity.class);
        // Key and value are plain string literals, so any screen reading this extra must use the
        // exact key "where".
        intent.putExtra("where", "login");
        backup.startActivity(intent);
    }
}
