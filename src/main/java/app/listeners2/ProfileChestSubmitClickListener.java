/*
 * Validates the chest size typed on Profile and, when selectedLevel is 0, stores it with the
 * current user's other sizes in userStore and in every series row, creating a first DailyRecord if
 * none exist. Any other selectedLevel only shows the value in chestSizeText. Empty, invalid or
 * too-large input shows a deny toast and leaves everything unchanged.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.model.DailyRecord;
import app.util.ToastHelper;

public class ProfileChestSubmitClickListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileChestSubmitClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Toast createdToast;
        // An empty field is caught before Profile.isValidInput sees it; the same deny message is
        // used for invalid input further down.
        if (ToastHelper.textEquals(profile.chestInput, "")) {
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
            createdToast = new Toast(profile);
            createdToast.setView(toastLayout);
            TextView txt = createdToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(txt,
                    "\u0644\u0637\u0641\u0627 \u0645\u0642\u0627\u062f\u06cc\u0631 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", createdToast, Toast.LENGTH_SHORT);
        } else if (Profile.isValidInput(profile, "datNdare", profile.chestInput.getText().toString().trim())) {
            // The limit is exclusive: 299 is accepted, while 300 or more shows the size toast and
            // returns before chestValue changes or the row is hidden.
            if (ToastHelper.textToInt(profile.chestInput) >= 300) {
                LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
                createdToast = new Toast(profile);
                createdToast.setView(toastLayout);
                TextView txt = createdToast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(txt, "\u0633\u0627\u06cc\u0632 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0628\u0627\u0644\u0627\u062a\u0631 \u0627\u0632 300 \u0628\u0627\u0634\u062f", createdToast, Toast.LENGTH_SHORT);
                return;
            }
            profile.chestValue = ToastHelper.textToInt(profile.chestInput);
            if (profile.selectedLevel == 0) {
                // Only the chest value is new; back, butt, arm and leg sizes are copied from
                // currentUser, and refreshUserSpinner runs after the save.
                profile.userStore.saveMeasurement(profile.currentUser.id, profile.chestValue, profile.currentUser.backSize, profile.currentUser.buttSize, profile.currentUser.armSize, profile.currentUser.legSize);
                profile.refreshUserSpinner();
                if (profile.seriesList.size() > 0) {
                    int i = 0;
                    while (i < profile.seriesList.size()) {
                        // Every series row gets the same new chest value and the current user's
                        // other sizes, so all rows end up with matching values.
                        profile.updateDataHelper.saveMeasurement(profile.seriesList.get(i).id,
                                profile.chestValue,
                                profile.currentUser.backSize, profile.currentUser.buttSize, profile.currentUser.armSize, profile.currentUser.legSize);
                        i++;
                    }
                } else {
                    // With no series rows, a DailyRecord stamped with the current time and date is
                    // saved and added to seriesList, so the next submit takes the update loop
                    // instead. backSize goes into stomachSize and legSize into thighSize.
                    profile.currentUserRecord = new DailyRecord();
                    profile.currentUserRecord.userId = profile.currentUser.id;
                    profile.currentUserRecord.time = profile.getCurrentTime();
                    profile.currentUserRecord.date = profile.getCurrentDate();
                    profile.currentUserRecord.chestSize = profile.chestValue;
                    profile.currentUserRecord.stomachSize = profile.currentUser.backSize;
                    profile.currentUserRecord.thighSize = profile.currentUser.legSize;
                    profile.currentUserRecord.buttSize = profile.currentUser.buttSize;
                    profile.currentUserRecord.armSize = profile.currentUser.armSize;
                    profile.updateDataHelper.saveSeries(profile.currentUserRecord);
                    profile.seriesList.add(profile.currentUserRecord);
                }
            } else {
                // Nothing is saved on this path; for an input of 95 the text reads "95 cm ".
                profile.chestSizeText.setText(profile.chestValue + " cm ");
            }
            // Both the save path and the display path hide the chest row and then call
            // applyMeasurement with the chest label.
            profile.chestRow.setVisibility(View.GONE);
            Profile.applyMeasurement(profile, "\u0633\u06CC\u0646\u0647");
        } else {
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
            createdToast = new Toast(profile);
            createdToast.setView(toastLayout);
            TextView txt = createdToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(txt,
                    "\u0644\u0637\u0641\u0627 \u0645\u0642\u0627\u062f\u06cc\u0631 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", createdToast, Toast.LENGTH_SHORT);
        }
    }
}
