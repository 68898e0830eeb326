/*
 * Handles the button that asks for a signup code. With the terms checkbox ticked and codeReady
 * set, it swaps the phone layout for the code layout and calls Sabtenammm.requestCode with "yek".
 * It then writes the entered phone number into codeInfoText and starts the timer. Otherwise it
 * shows a deny-style toast naming the condition that failed.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class SignupCodeListener implements View.OnClickListener {
    public final Sabtenammm signup;

    public SignupCodeListener(Sabtenammm signup) {
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        // The checkbox is tested first, so an unticked box shows the terms message even when the
        // phone number is also wrong.
        if (signup.agreeCheckBox.isChecked()) {
            if (signup.codeReady) {
                signup.codeLayout.setVisibility(View.VISIBLE);
                signup.phoneLayout.setVisibility(View.GONE);
                Sabtenammm.requestCode(signup, "yek");
                // The number is trimmed before it is placed between the two fixed parts of the
                // message.
                signup.codeInfoText.setText(ToastHelper.newBuilder("کد پیامک شده به شماره ").append(signup.phoneInput.getText().toString().trim()).append(" را از چپ به راست وارد کنید .").toString());
                Sabtenammm.startTimer(signup);
            } else {
                View layout = ((LayoutInflater) signup.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(signup);
                toast.setView(layout);
                TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(text, "لطفا شماره همراه خود را درست وارد کنید و دوباره تلاش کنید", toast, Toast.LENGTH_SHORT);
            }
        } else {
            View layout = ((LayoutInflater) signup.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(signup);
            toast.setView(layout);
            TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(text, "باید ابتدا قوانین و مقررات جزیره را بپذیرید", toast, Toast.LENGTH_SHORT);
        }
    }
}
