/*
 * Clears the "lock" flag in the private "buyInfo" preferences, then opens MainActivity from the
 * OfflineEnter screen.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.OfflineEnter;

public class OfflineEnterClickListener implements View.OnClickListener {
    public final OfflineEnter activity;

    public OfflineEnterClickListener(OfflineEnter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Overwrites the activity's preferences field with this store, so later code on that
        // activity works on the same "buyInfo" file.
        activity.preferences = activity.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("lock", false);
        // apply() writes to disk in the background but updates the in-memory value at once, so
        // MainActivity reading "lock" right away sees false.
        editor.apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
