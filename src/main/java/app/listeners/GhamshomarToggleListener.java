package app.listeners;

import android.app.Dialog;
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

/**
 * Toggles the step counter. Turning it off happens here, while turning it on goes through a
 * sensor-type choice dialog.
 */
public class GhamshomarToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public GhamshomarToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.stepCounterEnabled) {
            Glide.with(this.activity).load(R.drawable.img_run_gray).into(this.activity.stepCounterIcon);
            // The flag is cleared before the service is stopped, so the icon, flag and service all
            // agree when the toast appears.
            this.activity.stepCounterEnabled = false;
            this.activity.stopService(new Intent(this.activity, GhamshomarService.class));
            MainActivity mainActivity = this.activity;
            Toast toast = ToastHelper.createToast(mainActivity, ((LayoutInflater) mainActivity.getSystemService("layout_inflater")).inflate(R.layout.toast_custom, (ViewGroup) null));
            ToastHelper.showText((TextView) toast.getView().findViewById(R.id.txt_customToast), "گام شمار غیرفعال شد !", toast, 0);
            return;
        }
        Dialog dialog = new Dialog(this.activity);
        // 1 is FEATURE_NO_TITLE. It must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_ghamshomar_choosetype);
        dialog.setCancelable(true);
        // -2 is WRAP_CONTENT for both width and height.
        window.setLayout(-2, -2);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final RelativeLayout stepCountOption = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_StepCount);
        final RelativeLayout stepDetectorOption = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_stepDetector);
        final RelativeLayout accelerometerOption = (RelativeLayout) dialog.findViewById(R.id.ln_dialog_gham_shetab);
        ImageView firstInfoButton = (ImageView) dialog.findViewById(R.id.img_dialog_gham_ex1);
        ImageView secondInfoButton = (ImageView) dialog.findViewById(R.id.img_dialog_gham_ex2);
        final ImageView backButton = (ImageView) dialog.findViewById(R.id.img_dialog_gham_back);
        final TextView explainTitle = (TextView) dialog.findViewById(R.id.txt_dialog_gham_explain);
        final TextView explainText = (TextView) dialog.findViewById(R.id.txt_dialog_gham_explainTxt);
        final LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.ln_dialog_gham_main);
        // Each sensor option receives the dialog, so the chosen listener can close it.
        stepCountOption.setOnClickListener(new StepSensorDialogListener(this.activity, dialog));
        stepDetectorOption.setOnClickListener(new StepDetectorChoiceListener(this.activity, dialog));
        accelerometerOption.setOnClickListener(new AccelerometerChoiceListener(this.activity, dialog));
        // Both info buttons and the back button share the same views, so showing and hiding an
        // explanation toggles the same widgets.
        firstInfoButton.setOnClickListener(new StepCounterExplainListener(this.activity, backButton, explainText, mainLayout));
        secondInfoButton.setOnClickListener(new ShowSecondExplanationListener(this.activity, backButton, explainText, mainLayout));
        backButton.setOnClickListener(new HideExplanationListener(this.activity, backButton, explainText, mainLayout));
        dialog.show();
    }
}
