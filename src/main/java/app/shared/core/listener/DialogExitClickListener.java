/*
 * Logs out from the profile screen. It shows the loading layout, then empties the user, goal and
 * daily tables, the food, regime and plan tables and both pregnancy weight tables. It resets the
 * stored login flag and token and starts the sign-up screen in a fresh task.
 */
package app.shared.core.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Madaran.BardariWeightDb;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Sabtenammm;

import app.database.FoodDatabase;
import app.database.RegimeDatabase;
import app.exercise.db.PlanDatabase;

/** Logs out: wipes what the main screen's logout wipes, and the daily rows, then opens sign-up. */
public class DialogExitClickListener implements View.OnClickListener {
    public final Profile profile;

    public DialogExitClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.loadingLayout.setVisibility(View.VISIBLE);
        profile.userStore.clearAll();
        profile.recordStore.clearRecords();
        // A null where clause clears daily_table for every user, not only the current one.
        profile.updateDataHelper.getWritableDatabase().delete("daily_table", null, null);
        new FoodDatabase(profile).clearTable();
        new RegimeDatabase(profile).clearTable();
        new PlanDatabase(profile).clearTable();
        BardariWeightDb weights = new BardariWeightDb(profile);
        weights.getWritableDatabase().delete("weight_dorha", null, null);
        weights.getWritableDatabase().delete("weightbardari", null, null);
        // vorod is set to 0 and the token to null; apply writes these preferences asynchronously.
        profile.getSharedPreferences("dalnevex", Context.MODE_PRIVATE).edit().putInt("vorod", 0).apply();
        profile.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", null).apply();
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so back cannot return to the
        // profile after logout.
        profile.startActivity(new Intent(profile, Sabtenammm.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        profile.dialog.dismiss();
    }
}
