/*
 * Validates the butt size typed into Profile.buttInput and applies it. An empty field, text
 * rejected by Profile.isValidInput, or a number of 300 or more each show the custom deny toast and
 * change nothing. An accepted number is stored in buttValue. At selectedLevel 0 it is persisted
 * through userStore and updateDataHelper; at other levels it is only shown in buttSizeText.
 * Profile.applyMeasurement then runs with this measurement's label.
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

public class ProfileButtSubmitClickListener implements View.OnClickListener
{
    final Profile profile;
    public ProfileButtSubmitClickListener(Profile profile)
    {
        this.profile = profile;
    }
    @Override
    public void onClick(View v) {
        if (ToastHelper.textEquals(profile.buttInput, ""))
        {
            // create a toast in format of customToastDeny
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(profile);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        }
        else if (Profile.isValidInput(profile, "datNdare", profile.buttInput.getText().toString().trim()))
        {
            // The limit is strict: 299 is accepted and 300 is refused. textToInt is called again
            // on the next line rather than reusing this result.
            if (ToastHelper.textToInt(profile.buttInput) < 300)
            {
                profile.buttValue = ToastHelper.textToInt(profile.buttInput);
                // Here the row is hidden before the value is saved or displayed, while the leg
                // listener hides its row afterwards.
                profile.buttRow.setVisibility(View.GONE);
                if (profile.selectedLevel == 0)
                {
                    // The argument order is id, chest, back, butt, arm, leg. Only the butt slot
                    // takes the new value; the other values come from currentUser.
                    profile.userStore.saveMeasurement(profile.currentUser.id, profile.currentUser.chestSize, profile.currentUser.backSize, profile.buttValue, profile.currentUser.armSize, profile.currentUser.legSize);
                    profile.refreshUserSpinner();
                    // When series records exist, each one is rewritten by its id with the same six
                    // values. When none exist, a first DailyRecord is built, saved and appended to
                    // seriesList, so a later submit in this session takes the update branch.
                    if (profile.seriesList.size() > 0)
                    {
                        for (int i = 0; i < profile.seriesList.size(); i++)
                        {
                            profile.updateDataHelper.saveMeasurement(profile.seriesList.get(i).id, profile.currentUser.chestSize, profile.currentUser.backSize, profile.buttValue, profile.currentUser.armSize, profile.currentUser.legSize);
                        }
                    }
                    else
                    {
                        profile.currentUserRecord = new DailyRecord();
                        profile.currentUserRecord.userId = profile.currentUser.id;
                        profile.currentUserRecord.time = profile.getCurrentTime();
                        profile.currentUserRecord.date = profile.getCurrentDate();
                        profile.currentUserRecord.chestSize = profile.currentUser.chestSize;
                        // currentUser.backSize fills the record's stomachSize, and legSize fills
                        // thighSize.
                        profile.currentUserRecord.stomachSize = profile.currentUser.backSize;
                        profile.currentUserRecord.thighSize = profile.currentUser.legSize;
                        profile.currentUserRecord.buttSize = profile.buttValue;
                        profile.currentUserRecord.armSize = profile.currentUser.armSize;
                        profile.updateDataHelper.saveSeries(profile.currentUserRecord);
                        profile.seriesList.add(profile.currentUserRecord);
                    }
                }
                else
                {
                    // Nothing is persisted at non-zero levels. The value, the " cm " suffix and
                    // buttSizeText are handed to ToastHelper.appendAndSetText.
                    ToastHelper.appendAndSetText(new StringBuilder(), profile.buttValue, " cm ", profile.buttSizeText);
                }
                Profile.applyMeasurement(profile, "باسن");
            }
            else
            {
                LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                // This branch builds the toast through ToastHelper.createToast, while the other
                // deny branches construct it and call setView.
                Toast toast = ToastHelper.createToast(profile, layout);
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "سایز وارد شده نمیتواند بالاتر از 300 باشد", toast, Toast.LENGTH_SHORT);
            }
        }
        else
        {
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(profile);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا مقادیر صحیح وارد کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
