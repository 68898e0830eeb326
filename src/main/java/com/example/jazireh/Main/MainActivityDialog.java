/*
 * Shows the main screen's update popup, but only once the current time is past the "rememberTime"
 * stored in the "update" preferences. The preferences are kept on the activity, not in a local.
 * Each of the four dialog controls gets its own listener, built from this wrapper and the dialog.
 */
package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.example.jazireh.R;

import app.listeners.PopupDismissAltListener;
import app.listeners.PopupDismissListener;
import app.listeners.RememberUpdateDismissListener;
import app.listeners.UpdateRemindLaterListener;

/** The main screen's "new version" popup, shown once the remind-later time has passed. */
public class MainActivityDialog {

    public final MainActivity activity;

    public MainActivityDialog(MainActivity activity) {
        this.activity = activity;
    }

    public void showIfDue() {
        // Assigned onto the activity before any listener exists, so listeners holding this wrapper
        // can reach the loaded preferences through activity.
        activity.updatePrefs = activity.getSharedPreferences("update", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the popup shows on first run. A current time exactly equal
        // to the stored value still skips it.
        if (System.currentTimeMillis() <= activity.updatePrefs.getLong("rememberTime", 0)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, which Android requires for window features on a dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        dialog.findViewById(R.id.btn_dialog_update_now).setOnClickListener(new UpdateRemindLaterListener(this, dialog));
        dialog.findViewById(R.id.btn_dialog_update_later).setOnClickListener(new RememberUpdateDismissListener(this, dialog));
        dialog.findViewById(R.id.img_dialog_update_close).setOnClickListener(new PopupDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_dialog_update_cancel).setOnClickListener(new PopupDismissAltListener(this, dialog));
        dialog.show();
    }
}
