/*
 * Validates the typed arm size, then, on level 0, writes it to the current user's row and to
 * today's daily rows, creating a daily row when none is loaded. On other levels the value only
 * goes to armSizeText. Both paths hide the arm row and then call Profile.applyMeasurement with a
 * fixed label.
 */
package app.shared.core.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.model.DailyRecord;
import app.util.ToastHelper;

/** Saves the arm size: for the user and today's daily rows, then closes reached arm goals. */
public class ArmSubmitClickListener implements View.OnClickListener {
    public final Profile profile;

    public ArmSubmitClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Empty text, or text that Profile.isValidInput rejects, is refused before any number is
        // parsed.
        if (ToastHelper.textEquals(profile.armInput, "") || !Profile.isValidInput(profile, "datNdare", profile.armInput.getText().toString().trim())) {
            deny("لطفا مقادیر صحیح وارد کنید");
        } else if (ToastHelper.textToInt(profile.armInput) >= 300) {
            deny("سایز وارد شده نمیتواند بالاتر از 300 باشد");
        } else {
            profile.armValue = ToastHelper.textToInt(profile.armInput);
            // Only level 0 writes to a database; the other four sizes come from currentUser, so
            // saveMeasurement leaves them at their stored values.
            if (profile.selectedLevel == 0) {
                profile.userStore.saveMeasurement(profile.currentUser.id, profile.currentUser.chestSize, profile.currentUser.backSize,
                        profile.currentUser.buttSize, profile.armValue, profile.currentUser.legSize);
                profile.refreshUserSpinner();
                if (profile.seriesList.size() > 0) {
                    for (int i = 0; i < profile.seriesList.size(); i++) {
                        // Each daily row already loaded for today gets all five sizes rewritten,
                        // not only the arm.
                        profile.updateDataHelper.saveMeasurement(profile.seriesList.get(i).id, profile.currentUser.chestSize,
                                profile.currentUser.backSize, profile.currentUser.buttSize, profile.armValue, profile.currentUser.legSize);
                    }
                } else {
                    // With no row for today, a new one is built from the current date, time and
                    // sizes, inserted, and added to seriesList, so a second submit takes the
                    // update branch instead of inserting again.
                    DailyRecord s = new DailyRecord();
                    s.userId = profile.currentUser.id;
                    s.time = profile.getCurrentTime();
                    s.date = profile.getCurrentDate();
                    s.chestSize = profile.currentUser.chestSize;
                    s.stomachSize = profile.currentUser.backSize;
                    s.buttSize = profile.currentUser.buttSize;
                    s.armSize = profile.armValue;
                    s.thighSize = profile.currentUser.legSize;
                    profile.updateDataHelper.saveSeries(s);
                    profile.seriesList.add(s);
                }
            } else {
                // Other levels store nothing and pass the value with a cm unit to armSizeText.
                ToastHelper.appendAndSetText(new StringBuilder(), profile.armValue, " cm ", profile.armSizeText);
            }
            profile.armRow.setVisibility(View.GONE);
            // Runs on both branches, after the row has been hidden.
            Profile.applyMeasurement(profile, "بازو");
        }
    }

    /**
     * Shared refusal path: inflates the deny toast layout and shows the message in its text view
     * for a short duration.
     */
    private void deny(String message) {
        Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
        ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), message, toast, Toast.LENGTH_SHORT);
    }
}
