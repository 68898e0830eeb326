/*
 * Applies the activity level picked on the profile screen. On level 0 it passes the current user's
 * stored height, weight, gender and age with the new activityLevel to MainActivity.saveBodyData,
 * then shows a success toast and refreshes the spinner. Both paths then redraw the selection and
 * hide the activity row.
 */
package app.shared.core.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.shared.core.model.UserRecord;
import app.util.ToastHelper;

/** Saves the picked activity of the current user (through MainActivity.saveBodyData) and closes its row. */
public class SaveActivityClickListener implements View.OnClickListener {
    public final Profile profile;

    public SaveActivityClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        UserRecord u = profile.currentUser;
        // Other levels save nothing; only the on-screen selection is redrawn below.
        if (profile.selectedLevel == 0) {
            // Only activity differs from the stored user, so the save works from the old height,
            // weight, gender and age.
            profile.mainActivity.saveBodyData(u.height, u.weight, u.gender, u.age, profile.activityLevel, u, profile.userStore, profile, "profile", profile.getCurrentDate());
            Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast), "ویرایش با موفقیت انجام شد", toast, Toast.LENGTH_SHORT);
            profile.refreshUserSpinner();
        }
        profile.updateActivity(profile.activityLevel);
        profile.activityRow.setVisibility(View.GONE);
    }
}
