package app.shared.core.listener;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Madaran.BardariWeightDb;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Sabtenammm;

/** Logs out: wipes the users, goals, daily and pregnancy-weight rows and the token, then opens sign-up. */
public class DialogExitClickListener implements View.OnClickListener {
    public final Profile profile;

    public DialogExitClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.loadingLayout.setVisibility(View.VISIBLE);
        profile.userStore.clearAll();
        profile.recordStore.getWritableDatabase().delete("hadaf_weight_calorie", null, null);
        profile.updateDataHelper.getWritableDatabase().delete("daily_table", null, null);
        new BardariWeightDb(profile).getWritableDatabase().delete("weightbardari", null, null);
        profile.getSharedPreferences("dalnevex", 0).edit().putInt("vorod", 0).apply();
        profile.getSharedPreferences("token", 0).edit().putString("token", null).apply();
        profile.startActivity(new Intent(profile, Sabtenammm.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        profile.dialog.dismiss();
    }
}
