/*
 * Opens the market page through dialogHelper, then stores a reminder time one week ahead under
 * "rememberTime" in the "update" preferences and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivityDialog;

public class UpdateRemindLaterListener implements View.OnClickListener {
    public final MainActivityDialog parent;
    public final Dialog dialog;

    public UpdateRemindLaterListener(MainActivityDialog parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        parent.activity.dialogHelper.openMarketPage();
        // Reassigned from a fresh getSharedPreferences call, so the activity's updatePrefs field
        // is set before edit is called on it.
        parent.activity.updatePrefs = parent.activity.getSharedPreferences("update", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = parent.activity.updatePrefs.edit();
        // 604,800,000 ms, seven days from now; apply() writes it asynchronously.
        long remindNextTime = System.currentTimeMillis() + (7 * 24 * 60L * 60L * 1000L);
        edit.putLong("rememberTime", remindNextTime);
        edit.apply();
        dialog.dismiss();

    }
}
