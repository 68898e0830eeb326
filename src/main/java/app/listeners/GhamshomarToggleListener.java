/*
 * Toggles the step counter from one button. When the activity flag is on, the click turns it off:
 * it greys the icon, clears the flag, stops GhamshomarService and shows a confirmation toast. When
 * the flag is off, the click opens a dialog offering three step-detection modes, each handled by
 * its own listener that receives the activity and the dialog. Two info buttons and a back button
 * switch the dialog between its main layout and an explanation text. This method only ever sets
 * the flag to false.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.util.ToastHelper;
import com.bumptech.glide.Glide;

public class GhamshomarToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public GhamshomarToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // stepCounterEnabled is shared state on MainActivity and decides which of the two paths
        // runs.
        if (this.activity.stepCounterEnabled) {
            Glide.with(this.activity).load(R.drawable.img_run_gray).into(this.activity.stepCounterIcon);
            this.activity.stepCounterEnabled = false;
            // The intent names the service class, so this stops GhamshomarService if it is
            // running.
            this.activity.stopService(new Intent(this.activity, GhamshomarService.class));
            Toast toast = ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom, null));
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast), "گام شمار غیرفعال شد !", toast, Toast.LENGTH_SHORT);
            // The return keeps the mode dialog from opening right after the counter is turned off.
            return;
        }
        Dialog dialog = new Dialog(this.activity);
        // FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is fetched before setContentView, and the same window is then sized after the
        // content is set.
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_ghamshomar_choosetype);
        dialog.setCancelable(true);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This replaces the window's default background with a transparent one around the wrapped
        // content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final RelativeLayout stepCountOption = dialog.findViewById(R.id.ln_dialog_gham_StepCount);
        final RelativeLayout stepDetectorOption = dialog.findViewById(R.id.ln_dialog_gham_stepDetector);
        final RelativeLayout accelerometerOption = dialog.findViewById(R.id.ln_dialog_gham_shetab);
        ImageView firstInfoButton = dialog.findViewById(R.id.img_dialog_gham_ex1);
        ImageView secondInfoButton = dialog.findViewById(R.id.img_dialog_gham_ex2);
        final ImageView backButton = dialog.findViewById(R.id.img_dialog_gham_back);
        final TextView explainTitle = dialog.findViewById(R.id.txt_dialog_gham_explain);
        final TextView explainText = dialog.findViewById(R.id.txt_dialog_gham_explainTxt);
        final LinearLayout mainLayout = dialog.findViewById(R.id.ln_dialog_gham_main);
        // Each mode listener gets both the activity and the dialog.
        stepCountOption.setOnClickListener(new StepSensorDialogListener(this.activity, dialog));
        stepDetectorOption.setOnClickListener(new StepDetectorChoiceListener(this.activity, dialog));
        accelerometerOption.setOnClickListener(new AccelerometerChoiceListener(this.activity, dialog));
        // All three explanation listeners share the same backButton, explainText and mainLayout
        // instances, so showing or hiding the explanation acts on the same views.
        firstInfoButton.setOnClickListener(new StepCounterExplainListener(this.activity, backButton, explainText, mainLayout));
        secondInfoButton.setOnClickListener(new ShowSecondExplanationListener(this.activity, backButton, explainText, mainLayout));
        backButton.setOnClickListener(new HideExplanationListener(this.activity, backButton, explainText, mainLayout));
        // The dialog is shown only after every listener is attached.
        dialog.show();
    }
}
