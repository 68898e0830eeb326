/*
 * Confirms deletion of the current user after checking that another user exists. Its rows go from
 * the user, goal and daily stores first, then the oldest remaining user is selected. Only after
 * that does the screen reload its spinner, today's daily rows, status and picture and show a
 * success toast.
 */
package app.shared.core.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;

/** Deletes the current user with its goals and daily rows; the first remaining user becomes current. */
public class DeleteYesClickListener implements View.OnClickListener {
    public final Profile profile;

    public DeleteYesClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With one user or fewer listed, a deny toast is shown and the method returns before
        // deleting or dismissing, so the dialog stays open.
        if (profile.userList.size() <= 1) {
            Toast toast = ToastHelper.createToast(profile, inflater.inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "تنها کاربر را نمیتوان حذف کرد", toast, Toast.LENGTH_SHORT);
            return;
        }
        // The id is read once and used for all three stores, since currentUser still points at the
        // deleted user until the spinner refresh.
        int id = profile.currentUser.id;
        profile.userStore.deleteUser(id);
        profile.recordStore.deleteUser(id);
        profile.updateDataHelper.deleteUser(id);
        // getAll is ordered by id, so the oldest remaining user becomes current; this happens
        // before refreshUserSpinner so the refresh sees the new selection.
        profile.userStore.selectUser(profile.userStore.getAll().get(0).id);
        profile.dialog.dismiss();
        profile.refreshUserSpinner();
        // Today's daily rows are reloaded for whichever user is current after the refresh.
        profile.seriesList = profile.updateDataHelper.get(profile.currentUser.id, profile.getCurrentDate());
        profile.refreshDalnevexStatus();
        profile.loadPicture();
        Toast toast = ToastHelper.createToast(profile, inflater.inflate(R.layout.toast_custom, null));
        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast), "کاربر با موفقیت حذف شد", toast, Toast.LENGTH_SHORT);
    }
}
