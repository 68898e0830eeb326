/*
 * Stores a reminder time one week ahead under "rememberTime" in the "update" preferences, then
 * dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivityDialog;

public class RememberUpdateDismissListener implements View.OnClickListener {
    public final MainActivityDialog parent;
    public final Dialog dialog;

    public RememberUpdateDismissListener(MainActivityDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Fetches the "update" preferences again and assigns them to the activity's field, so
        // updatePrefs is set even if it was null before this click.
        parent.activity.updatePrefs = parent.activity.getSharedPreferences("update", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = parent.activity.updatePrefs.edit();
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week; the L suffixes make the product
        // long, and it also fits in an int.
        long remindNextTime = System.currentTimeMillis() + (7 * 24 * 60L * 60L * 1000L);
        edit.putLong("rememberTime", remindNextTime);
        edit.apply();
        dialog.dismiss();

    }
}
