/*
 * Validates the leg size in Profile.legInput. An empty field, text rejected by
 * Profile.isValidInput, or a number of 300 or more each produce the custom deny toast and leave
 * state unchanged. An accepted number becomes legValue. At selectedLevel 0 it is written to
 * userStore, refreshUserSpinner runs, and the series records are updated or seeded; at other
 * levels it is only rendered into legSizeText. Profile.applyMeasurement then runs with this
 * measurement's label.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;
import app.model.DailyRecord;

/**
 * Same flow as ProfileButtSubmitClickListener, but for the leg value. The leg row is hidden only
 * after the value has been saved or displayed.
 */
public class ProfileLegSubmitClickListener implements View.OnClickListener
{
    final Profile profile;
    public ProfileLegSubmitClickListener(Profile profile)
    {
        this.profile = profile;
    }
    @Override
    public void onClick(View v) {
        // The emptiness check is given the field itself, while isValidInput below receives the
        // text with leading and trailing whitespace trimmed.
        if (ToastHelper.textEquals(profile.legInput, ""))
        {
            // create a toast in format of customToastDeny
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(profile);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        }
        else if (Profile.isValidInput(profile, "datNdare", profile.legInput.getText().toString().trim()))
        {
            // The bound is strict: 299 is stored and 300 goes to the too-large toast. For example,
            // "85" becomes legValue 85.
            if (ToastHelper.textToInt(profile.legInput) < 300)
            {
                profile.legValue = ToastHelper.textToInt(profile.legInput);
                if (profile.selectedLevel == 0)
                {
                    // Only leg changes here. Chest, stomach, butt and arm are taken from
                    // currentUser.
                    profile.userStore.saveMeasurement(profile.currentUser.id, profile.currentUser.chestSize, profile.currentUser.backSize, profile.currentUser.buttSize, profile.currentUser.armSize, profile.legValue);
                    profile.refreshUserSpinner();
                    // With existing series records, every record is rewritten by id with legValue
                    // in the last slot. With none, a new DailyRecord stamped with the current time
                    // and date is saved and appended, which makes the list non-empty for the next
                    // submit.
                    if (profile.seriesList.size() > 0)
                    {
                        for (int i = 0; i < profile.seriesList.size(); i++)
                        {
                            profile.updateDataHelper.saveMeasurement(profile.seriesList.get(i).id, profile.currentUser.chestSize, profile.currentUser.backSize, profile.currentUser.buttSize, profile.currentUser.armSize, profile.legValue);
                        }
                    }
                    else
                    {
                        profile.currentUserRecord = new DailyRecord();
                        profile.currentUserRecord.userId = profile.currentUser.id;
                        profile.currentUserRecord.time = profile.getCurrentTime();
                        profile.currentUserRecord.date = profile.getCurrentDate();
                        profile.currentUserRecord.chestSize = profile.currentUser.chestSize;
                        // The two models name fields differently: currentUser.backSize fills
                        // stomachSize and legValue fills thighSize.
                        profile.currentUserRecord.stomachSize = profile.currentUser.backSize;
                        profile.currentUserRecord.thighSize = profile.legValue;
                        profile.currentUserRecord.buttSize = profile.currentUser.buttSize;
                        profile.currentUserRecord.armSize = profile.currentUser.armSize;
                        profile.updateDataHelper.saveSeries(profile.currentUserRecord);
                        profile.seriesList.add(profile.currentUserRecord);
                    }
                }
                else
                {
                    // Nothing is persisted at non-zero levels. Only the displayed leg text is
                    // updated, through ToastHelper.appendAndSetText with the " cm " suffix.
                    ToastHelper.appendAndSetText(new StringBuilder(), profile.legValue, " cm ", profile.legSizeText);
                }
                profile.legRow.setVisibility(View.GONE);
                Profile.applyMeasurement(profile, "ران");
            }
            else
            {
                LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                // The size-limit toast comes from ToastHelper.createToast. The other two deny
                // toasts are built with new Toast and setView.
                Toast toast = ToastHelper.createToast(profile, layout);
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "سایز وارد شده نمیتواند بالاتر از 300 باشد", toast, Toast.LENGTH_SHORT);
            }
        }
        else
        {
            // Reached when the field is not empty but Profile.isValidInput rejects the trimmed
            // text. It shows the same message as the empty-field case.
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(profile);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
