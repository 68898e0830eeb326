package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

/**
 * Wipes all local user data and the stored token, then sends the user to the Sabtenammm screen.
 */
public class LogoutClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public LogoutClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every table is cleared before navigation, so the next login starts from empty storage.
        this.activity.userDb.clearAll();
        this.activity.recordsDb.clearRecords();
        this.activity.foodDb.clearTable();
        MainActivity mainActivity = this.activity;
        mainActivity.regimeDb.clearTable();
        mainActivity.exercisePlanDb.clearTable();
        mainActivity.weightDb.getWritableDatabase().delete("weight_dorha", null, null);
        mainActivity.weightDb.getWritableDatabase().delete("weightbardari", null, null);
        mainActivity.prefs = mainActivity.getSharedPreferences("dalnevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mainActivity.prefs.edit();
        editor.putInt("vorod", 0);
        editor.apply();
        mainActivity.prefs = mainActivity.getSharedPreferences("token", Context.MODE_PRIVATE);
        ToastHelper.putString(mainActivity.prefs, "token", null);
        mainActivity.startActivity(new Intent(mainActivity, Sabtenammm.class));
        // finish removes MainActivity, so Back cannot return to the logged-out session.
        mainActivity.finish();
        this.dialog.dismiss();
    }
}
