/*
 * Handles a click that either commits the gender picked on the Profile screen or only sets up the
 * rows for the current gender. With selectedLevel 0 it saves body data through
 * mainActivity.saveBodyData, shows a success toast and refreshes the user spinner. If gender 0 is
 * chosen while a dalnevex or shirdehi goal is active, it asks first through a dialog. With any
 * other selectedLevel it calls updateGender and sets row visibility. All state lives in the
 * Profile fields this listener reads and writes, and genderRow is hidden at the end of every path.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

import app.util.ToastHelper;

public class ProfileToggleListener implements View.OnClickListener {
    public final Profile profile;

    public ProfileToggleListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {

        // selectedLevel 0 takes the saving path; any other value takes the display-only path
        // below, which sets selectedLevel to 1.
        if (profile.selectedLevel == 0){
            // Gender 0 has no dalnevex or shirdehi rows, so they are hidden before any confirmation
            // is asked.
            if (profile.genderCode == 0){
                // Hiding happens before the confirmation; if the user then answers No, these rows
                // and dividers are made visible again.
                profile.dalnevexRow.setVisibility(View.GONE);
                profile.shirdehiPanel.setVisibility(View.GONE);
                profile.divider1.setVisibility(View.GONE);
                profile.divider0.setVisibility(View.GONE);

                // An active dalnevex or shirdehi goal needs confirmation first. show() returns at
                // once, so the code after this block, including refreshUserSpinner, runs before
                // the user answers.
                if (profile.dalnevexActive || profile.shirdehiActive ) {
                    // The dialog uses the Profile activity as its context. Its window is sized to
                    // wrap its content and given a transparent background after the layout is set.
                    final Dialog dialog = new Dialog(profile);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    final Window window = dialog.getWindow();
                    dialog.setContentView(R.layout.dialog_reset_hadaf);
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView txtdialogNo = dialog.findViewById(R.id.txt_dialog_hadaf_no);
                    final TextView txtdialogYes = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                    TextView txtMatnDialogHadaf = dialog.findViewById(R.id.txt_matn_dialog_hadaf);
                    // The message warns that changing gender turns off the registered goals and
                    // that this cannot be undone.
                    txtMatnDialogHadaf.setText("شما هدف بارداری یا شیردهی ثبت کرده اید آیا مطمئن هستید که می خواهید جنسیت را برای خود تغییر دهید با اینکار این هدف ها به صورت خودکار غیر فعال میشوند و امکان بازگشت آن وجود ندارد ؟");
                    txtdialogYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each active goal, dalnevex and shirdehi, is cleared; clearRecord gets
                            // 0 and empty strings for that record.
                            if (profile.dalnevexActive) {
                                profile.recordStore.clearRecord(profile.dalnevexRecordId, 0, "", "", "");
                                Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "حالت بارداری با موفقیت غیر فعال شد", toast, Toast.LENGTH_SHORT);
                                // The flag and the status text are reset together so the screen
                                // matches the cleared record.
                                profile.dalnevexActive = false;
                                profile.dalnevexStatusText.setText("غیر فعال");
                            }
                            if (profile.shirdehiActive) {
                                profile.recordStore.clearRecord(profile.shirdehiRecordId, 0, "", "", "");
                                Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "حالت شیردهی با موفقیت غیر فعال شد", toast, Toast.LENGTH_SHORT);
                                profile.shirdehiStatusText.setText("غیر فعال");
                                profile.shirdehiActive = false;
                            }
                            // Gender is passed as the literal 0, which matches genderCode in this
                            // branch; the other body values are taken unchanged from currentUser.
                            profile.mainActivity.saveBodyData(profile.currentUser.height, profile.currentUser.weight, 0, profile.currentUser.age, profile.currentUser.activity, profile.currentUser, profile.userStore, profile, "profile", profile.getCurrentDate());
                            Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                            ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "ویرایش با موفقیت انجام شد", toast, Toast.LENGTH_SHORT);
                            // This refresh follows the save made on Yes, because the outer refresh
                            // already ran when the dialog was shown.
                            profile.refreshUserSpinner();
                            dialog.dismiss();
                        }
                    });
                    // No reverts the choice: genderCode goes from 0 back to 1, both edit icons are
                    // reloaded with their drawables, and the hidden rows and dividers are shown
                    // again. Body data is then saved with gender 1 before updateGender is called.
                    txtdialogNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Glide.with(profile).load(R.drawable.img_man2).into(profile.maleEditIcon);
                            Glide.with(profile).load(R.drawable.img_woman).into(profile.femaleEditIcon);
                            profile.genderCode = 1;
                            profile.dalnevexRow.setVisibility(View.VISIBLE);
                            profile.shirdehiPanel.setVisibility(View.VISIBLE);
                            profile.divider1.setVisibility(View.VISIBLE);
                            profile.divider0.setVisibility(View.VISIBLE);
                            profile.mainActivity.saveBodyData(profile.currentUser.height, profile.currentUser.weight, profile.genderCode, profile.currentUser.age, profile.currentUser.activity, profile.currentUser, profile.userStore, profile, "profile", profile.getCurrentDate());
                            dialog.dismiss();
                            profile.updateGender(profile.genderCode);
                        }
                    });
                    dialog.show();
                } else {
                    // No goal is active, so gender 0 is saved straight away without a dialog.
                    profile.mainActivity.saveBodyData(profile.currentUser.height, profile.currentUser.weight, profile.genderCode, profile.currentUser.age, profile.currentUser.activity, profile.currentUser, profile.userStore, profile, "profile", profile.getCurrentDate());
                    Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                    ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "ویرایش با موفقیت انجام شد", toast, Toast.LENGTH_SHORT);
                }
            } else if (profile.genderCode == 1){
                profile.mainActivity.saveBodyData(profile.currentUser.height, profile.currentUser.weight, profile.genderCode, profile.currentUser.age, profile.currentUser.activity, profile.currentUser, profile.userStore, profile, "profile", profile.getCurrentDate());
                Toast toast = ToastHelper.createToast(profile, ((LayoutInflater) profile.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
                ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToast), "ویرایش با موفقیت انجام شد", toast, Toast.LENGTH_SHORT);
                // Rows and dividers follow femaleDefault: true hides them and false shows them, so
                // femaleDefault false leaves dalnevexRow VISIBLE.
                profile.dalnevexRow.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.shirdehiPanel.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.divider1.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.divider0.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
            }
            // Runs after both gender branches. For a genderCode other than 0 or 1, nothing is
            // saved and only this refresh and the genderRow hiding happen.
            profile.refreshUserSpinner();
        } else {
            // Display path: updateGender runs first, then the same visibility rules as the saving
            // path apply, but no body data is saved and no toast is shown.
            profile.updateGender(profile.genderCode);
            if (profile.genderCode == 0){
                profile.dalnevexRow.setVisibility(View.GONE);
                profile.shirdehiPanel.setVisibility(View.GONE);
                profile.divider1.setVisibility(View.GONE);
                profile.divider0.setVisibility(View.GONE);
            } else if (profile.genderCode == 1){
                profile.dalnevexRow.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.shirdehiPanel.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.divider1.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
                profile.divider0.setVisibility(profile.femaleDefault ? View.GONE : View.VISIBLE);
            }
            // Setting 1 here means the next click on this listener takes this display path again,
            // since only a value of 0 leads to saving.
            profile.selectedLevel = 1;
        }
        // genderRow is hidden on every path, including while the confirmation dialog is still
        // open.
        profile.genderRow.setVisibility(View.GONE);

    }
}
