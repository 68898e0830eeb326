/*
 * Renames the current user from nameInput: it rejects an empty field, rejects a trimmed name
 * already held by any entry in userList, and otherwise writes the name to user_table, swaps the
 * edit controls for nameText and shows a success toast.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;

public class ProfileNameSaveListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileNameSaveListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Toast createdToast;
        // An empty input shows the deny toast and returns, so no database write or view change
        // happens.
        if (ToastHelper.textEquals(profile.nameInput, "")) {
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
            createdToast = ToastHelper.createToast(profile, toastLayout);
            TextView txt = createdToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(txt,
                    "\u0644\u0637\u0641\u0627 \u0627\u0633\u0645 \u062c\u062f\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", createdToast, Toast.LENGTH_SHORT);
            return;
        }
        // Used as a flag where 0 means no match. The loop does not stop at the first match, and
        // the comparison is exact and case-sensitive, so "A" and "a" count as different names.
        int duplicateFound = 0;
        for (int i = 0; i < profile.userList.size(); i++) {
            if (profile.userList.get(i).name.equals(profile.nameInput.getText().toString().trim())) {
                duplicateFound = 1;
            }
        }
        if (duplicateFound == 0) {
            // Only the row whose id equals currentUser.id is updated, and the trimmed text is what
            // gets stored and shown.
            profile.userStore.getWritableDatabase().update("user_table", ToastHelper.contentValuesOf("name",
                            profile.nameInput.getText().toString().trim()), "id =? ",
                    new String[]{String.valueOf(profile.currentUser.id)});
            profile.nameText.setText(profile.nameInput.getText().toString().trim());
            profile.nameEditRow.setVisibility(View.GONE);
            profile.nameInput.setVisibility(View.GONE);
            profile.nameText.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastLayout = inflater.inflate(R.layout.toast_custom, null);
            createdToast = ToastHelper.createToast(profile, toastLayout);
            TextView txt = createdToast.getView().findViewById(R.id.txt_customToast);
            ToastHelper.showToast(txt,
                    "\u0628\u0627 \u0645\u0648\u0641\u0642\u06CC\u062A \u062B\u0628\u062A \u0634\u062F.", createdToast, Toast.LENGTH_SHORT);
            // refreshUserSpinner runs only after the database update and the view changes.
            profile.refreshUserSpinner();
            return;
        }
        // Reached only when a duplicate was found; the edit row stays open so the name can be
        // changed.
        LayoutInflater inflater = (LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
        createdToast = ToastHelper.createToast(profile, toastLayout);
        TextView txt = createdToast.getView().findViewById(R.id.txt_customToastDeny);
        ToastHelper.showToast(txt,
                "\u0627\u06CC\u0646 \u0627\u0633\u0645 \u062A\u06A9\u0631\u0627\u0631\u06CC \u0627\u0633\u062A", createdToast, Toast.LENGTH_SHORT);
    }
}
