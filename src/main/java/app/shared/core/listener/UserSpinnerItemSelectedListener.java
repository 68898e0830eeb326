package app.shared.core.listener;

import android.view.View;
import android.widget.AdapterView;

import com.example.jazireh.login.Profile;

/**
 * Position 0 is the current user (and fires on every setAdapter, so it must do nothing); the last is
 * "new user"; any other makes that user current.
 */
public class UserSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Profile profile;

    public UserSpinnerItemSelectedListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            return;
        }
        if (position == profile.spinnerNames.size() - 1) {
            new NewUserClickListener(profile).onClick(view);
            return;
        }
        for (int i = 0; i < profile.userList.size(); i++) {
            if (profile.userList.get(i).name.equals(profile.spinnerNames.get(position))) {
                profile.userStore.selectUser(profile.userList.get(i).id);
            }
        }
        profile.refreshUserSpinner();
        profile.seriesList = profile.updateDataHelper.get(profile.currentUser.id, profile.getCurrentDate());
        profile.refreshDalnevexStatus();
        profile.loadPicture();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
