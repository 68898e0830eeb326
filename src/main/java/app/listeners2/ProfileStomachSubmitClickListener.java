/*
 * Checks the stomach value typed on the Profile screen, then stores it or only shows it depending
 * on selectedLevel. An empty or rejected entry, or a value of 300 or more, ends in a deny toast
 * and changes nothing. At level 0 the value goes to the user row through userStore, and to every
 * seriesList item through updateDataHelper, or to one new DailyRecord when the list is empty.
 * Other levels only set backSizeText. An accepted value closes backRow and calls
 * Profile.applyMeasurement.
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

/**
 * Saves the stomach measurement entered on the Profile screen.
 */
public class ProfileStomachSubmitClickListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileStomachSubmitClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // validation for stomach size
        if (ToastHelper.textEquals(profile.stomachInput, "") || !Profile.isValidInput(profile, "datNdare", profile.stomachInput.getText().toString().trim())) {
            View layout = ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(profile);
            toast.setView(layout);
            ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        } else if (ToastHelper.textToInt(profile.stomachInput) < 300) {
            // stomachValue changes only here, after both checks pass, so a refused entry keeps the
            // previous value.
            profile.stomachValue = ToastHelper.textToInt(profile.stomachInput);
            if (profile.selectedLevel == 0) {

                // Only the stomach value is new. The other sizes are carried over from
                // currentUser.
                profile.userStore.saveMeasurement(
                        profile.currentUser.id,
                        profile.currentUser.chestSize,
                        profile.stomachValue,
                        profile.currentUser.buttSize,
                        profile.currentUser.armSize,
                        profile.currentUser.legSize
                );

                profile.refreshUserSpinner();

                // Every existing series gets the new stomach value. With none, a single new series
                // is created and stamped with the current date and time.
                if (profile.seriesList.size() > 0) {
                    for (int j = 0; j < profile.seriesList.size(); j++) {
                        // Each item keeps its own id but gets the same five sizes; with two items,
                        // both get stomach 85 plus currentUser's chest, butt, arm and leg.
                        profile.updateDataHelper.saveMeasurement(
                                profile.seriesList.get(j).id,
                                profile.currentUser.chestSize,
                                profile.stomachValue,
                                profile.currentUser.buttSize,
                                profile.currentUser.armSize,
                                profile.currentUser.legSize
                        );
                    }
                } else {
                    profile.currentUserRecord = new DailyRecord();
                    profile.currentUserRecord.userId = profile.currentUser.id;
                    profile.currentUserRecord.time = profile.getCurrentTime();
                    // Time and date are taken from Profile at the moment of the click.
                    profile.currentUserRecord.date = profile.getCurrentDate();
                    profile.currentUserRecord.chestSize = profile.currentUser.chestSize;
                    profile.currentUserRecord.stomachSize = profile.stomachValue;
                    profile.currentUserRecord.thighSize = profile.currentUser.legSize;
                    profile.currentUserRecord.buttSize = profile.currentUser.buttSize;
                    profile.currentUserRecord.armSize = profile.currentUser.armSize;
                    profile.updateDataHelper.saveSeries(profile.currentUserRecord);
                    // Once the record is added to seriesList, a later submit of any size takes the
                    // update loop instead of creating a second record.
                    profile.seriesList.add(profile.currentUserRecord);
                }
            } else {
                // Outside selectedLevel 0 the stores are skipped, and the value goes to
                // backSizeText with a " cm " suffix.
                ToastHelper.appendAndSetText(new StringBuilder(), profile.stomachValue, " cm ", profile.backSizeText);
            }
            // Runs on both branches: the input row closes, then Profile.applyMeasurement runs for
            // this field.
            profile.backRow.setVisibility(View.GONE);
            // Each submit listener passes its own field label here.
            Profile.applyMeasurement(profile, "شکم");
        } else {
            // This toast is built with ToastHelper.createToast, unlike the one in the first
            // branch, but it uses the same deny layout and text view.
            Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
            ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "سایز وارد شده نمیتواند بالاتر از 300 باشد", toast, Toast.LENGTH_SHORT);
        }
    }
}
