/*
 * On a valid form it turns the submit button green, swaps the form for a loading view and queues a
 * RegisterRequest to register.buildUrl(register.urlPath). Its response and error listeners are
 * bound to the same Register screen. On an invalid form it turns the button grey and shows a
 * deny-style toast built from toast_custom_deny, whose text comes from an ordered chain of field
 * checks.
 */
package app.listeners2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.R;
import com.example.jazireh.login.Register;

import androidx.core.content.ContextCompat;

import app.util.ToastHelper;

/**
 * Submit handler for Register. It sends the form when formValid is set and the password has at
 * least four characters, otherwise it reports the first failing field.
 */
public class RegisterSubmitListener implements View.OnClickListener {
    public final Register register;

    public RegisterSubmitListener(Register register) {
        this.register = register;
    }

    @Override
    public void onClick(View v) {
        // formValid (email and name) and a password of at least four characters decide whether to
        // send. The field checks below only choose which message to show.
        if (register.formValid && register.passwordInput.getText().length() > 3) {
            register.submitButton.setBackgroundColor(ContextCompat.getColor(register, R.color.green_new));
            register.loadingView.setVisibility(View.VISIBLE);
            register.formView.setVisibility(View.GONE);
            RegisterRequest registerRequest = new RegisterRequest(
                    register,
                    Request.Method.POST,
                    register.buildUrl(register.urlPath),
                    new RegisterResponseListener(register),
                    new RegisterErrorListener(register)
            );
            // A new Volley request queue is created on each accepted click. The request is sent
            // asynchronously, so onClick returns before any response arrives.
            Volley.newRequestQueue(register).add(registerRequest);
        } else {
            register.submitButton.setBackgroundColor(ContextCompat.getColor(register, R.color.grey_400));
            Toast toast;
            TextView errorText;
            // The checks run in order and only the first failing one shows a message: empty email,
            // empty password, malformed email, then name or password length.
            if (TextUtils.isEmpty(register.emailInput.getText())) {
                View layout = ((LayoutInflater) register.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(register);
                toast.setView(layout);
                errorText = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(errorText, "لطفا ایمیل را وارد کنید", toast, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(register.passwordInput.getText())) {
                View layout = ((LayoutInflater) register.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(register);
                toast.setView(layout);
                errorText = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(errorText, "لطفا رمز عبور را تعیین کنید", toast, Toast.LENGTH_SHORT);
            } else if (!register.emailInput.getText().toString().matches("[a-zA-Z0-9._-]+@[a-z]+\\.[a-z]+")) {
                View layout = ((LayoutInflater) register.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(register);
                toast.setView(layout);
                errorText = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(errorText, "ایمیل نامعتبر است لطفا ایمیل را درست وارد کنید", toast, Toast.LENGTH_SHORT);
            } else if (register.passwordInput.getText().length() > 3) {
                View layout = ((LayoutInflater) register.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(register);
                toast.setView(layout);
                errorText = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(errorText, "نام باید بیشتر از سه حرف باشد", toast, Toast.LENGTH_SHORT);
            } else {
                View layout = ((LayoutInflater) register.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(register);
                toast.setView(layout);
                errorText = toast.getView().findViewById(R.id.txt_customToastDeny);
                ToastHelper.showToast(errorText, "رمز عبور نباید کمتر از چهار کاراکتر باشد", toast, Toast.LENGTH_SHORT);
            }
        }
    }
}
