/*
 * Adds a user from the profile screen. It first clears the selection, then inserts a selected
 * placeholder row named khali and opens Getdata with that name. If the insert fails, a retry toast
 * is shown instead.
 */
package app.shared.core.listener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;

/** Adds a user row ("khali" until Getdata names it), makes it current and starts Getdata. */
public class NewUserClickListener implements View.OnClickListener {
    public final Profile profile;

    public NewUserClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Every row is unselected first, so the new row, inserted with selected 1, ends up as the
        // only current user.
        profile.userStore.getWritableDatabase().execSQL("UPDATE user_table SET selected = 0");
        // Defaults in argument order: gender 1, age 20, weight 60, height 160, activity 1, all
        // five sizes and calories 0, selected 1, support count 0; both emails are copied from the
        // current user.
        long id = profile.userStore.insertUser("khali", profile.currentUser.email, profile.currentUser.alternativeEmail,
                1, 20, 60.0F, 160, 1, 0, 0, 0, 0, 0, 0, 1, 0);
        // insertUser returns -1 when SQLite could not add the row.
        if (id != -1) {
            profile.startActivity(new Intent(profile, Getdata.class).putExtra("name", "khali"));
        } else {
            Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "دوباره تلاش کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
