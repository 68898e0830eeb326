/*
 * Logs the user out by wiping every local store the activity holds, resetting the "vorod" flag and
 * the token, opening the Sabtenammm screen, and closing both this activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class LogoutClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public LogoutClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.userDb.clearAll();
        this.activity.recordsDb.clearRecords();
        this.activity.foodDb.clearTable();
        activity.regimeDb.clearTable();
        activity.exercisePlanDb.clearTable();
        // A null where-clause deletes every row of each weight table.
        activity.weightDb.getWritableDatabase().delete("weight_dorha", null, null);
        activity.weightDb.getWritableDatabase().delete("weightbardari", null, null);
        // This replaces activity.prefs, first with "dalnevex" and then with "token", so the field
        // ends up pointing at the token file.
        activity.prefs = activity.getSharedPreferences("dalnevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("vorod", 0);
        editor.apply();
        activity.prefs = activity.getSharedPreferences("token", Context.MODE_PRIVATE);
        ToastHelper.putString(activity.prefs, "token", null);
        // The next screen is started before finish, and the dialog is dismissed last.
        activity.startActivity(new Intent(activity, Sabtenammm.class));
        activity.finish();
        this.dialog.dismiss();
    }
}
