/*
 * Runs phone sign-up in two stages, using a phone layout and a code layout. requestCode posts the
 * sign-up request through Volley and shows a custom toast when the network fails, and startTimer
 * restarts the resend countdown task on timerHandler. Text watchers keep codeReady and formValid
 * current as the phone number and the four code digits are typed. Click listeners, which receive
 * the activity, send the code, switch back to phone editing and verify the entered digits.
 * onDestroy stops the countdown.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.R;

import app.listeners2.FormTextWatcher;
import app.listeners2.RegisterClickListener;
import app.listeners2.RegisterRequest;
import app.listeners2.ResendCountdownTask;
import app.listeners2.SabtenammmCheckClickListener;
import app.listeners2.SabtenammmFormTextWatcher;
import app.listeners2.SabtenammmResetClickListener;
import app.listeners2.SignupCodeListener;
import app.util.ToastHelper;

/** Phone sign-up: the server texts a 4-digit code, the verified code brings the token. */
public class Sabtenammm extends AppCompatActivity {

    public CheckBox agreeCheckBox;
    public EditText phoneInput;
    public View phoneLayout, codeLayout;
    public TextView codeInfoText, resendText;
    public EditText firstInput, secondInput, thirdInput, fourthInput;
    public View submitButton, submitProgress, secondaryButton;
    public Button actionButton;
    public boolean codeReady, formValid;
    /**
     * startTimer sets both fields to 60; the countdown task reads them on each tick.
     */
    public int remainingSeconds, countdownSeconds;
    public Handler timerHandler = new Handler();
    public Handler delayHandler = new Handler();
    /**
     * The countdown task is built in a field initializer, so it receives this activity before
     * onCreate runs.
     */
    public Runnable countdownTask = new ResendCountdownTask(this);
    public String registerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sabtenammm);
        registerData = getString(R.string.name20);
        agreeCheckBox = findViewById(R.id.chk_sabtenam_rules);
        phoneInput = findViewById(R.id.edt_sabtenam_phone);
        phoneLayout = findViewById(R.id.ll_sabtenam_phone);
        codeLayout = findViewById(R.id.ll_sabtenam_code);
        codeInfoText = findViewById(R.id.txt_sabtenam_codeinfo);
        resendText = findViewById(R.id.txt_sabtenam_resend);
        firstInput = findViewById(R.id.edt_sabtenam_code1);
        secondInput = findViewById(R.id.edt_sabtenam_code2);
        thirdInput = findViewById(R.id.edt_sabtenam_code3);
        fourthInput = findViewById(R.id.edt_sabtenam_code4);
        submitButton = findViewById(R.id.btn_sabtenam_verify);
        submitProgress = findViewById(R.id.prg_sabtenam);
        actionButton = findViewById(R.id.btn_sabtenam_send);
        secondaryButton = findViewById(R.id.btn_sabtenam_editphone);

        // A watcher with no next field checks the phone number instead of moving focus.
        phoneInput.addTextChangedListener(new Watcher(null));
        firstInput.addTextChangedListener(new SabtenammmFormTextWatcher(this));
        // The code fields are chained unevenly. The second field's watcher moves focus to the
        // third, and the fourth field's watcher targets itself, so focus stays there. The first
        // and third fields use separate watcher classes.
        secondInput.addTextChangedListener(new Watcher(thirdInput));
        thirdInput.addTextChangedListener(new FormTextWatcher(this));
        fourthInput.addTextChangedListener(new Watcher(fourthInput));
        actionButton.setOnClickListener(new SignupCodeListener(this));
        findViewById(R.id.txt_sabtenam_email).setOnClickListener(new SabtenammmCheckClickListener(this));
        secondaryButton.setOnClickListener(new SabtenammmResetClickListener(this));
        submitButton.setOnClickListener(new RegisterClickListener(this));
        // A resend asks for a new code with step "yek" and restarts the 60-second countdown.
        resendText.setOnClickListener(v -> {
            requestCode(this, "yek");
            startTimer(this);
        });
    }

    public static void requestCode(Sabtenammm s, String step) {
        s.secondaryButton.setVisibility(View.VISIBLE);
        // Each call creates a new request queue. A successful response is ignored here, and any
        // error shows the connection-failure toast.
        Volley.newRequestQueue(s).add(new RegisterRequest(s, Request.Method.POST, s.buildRequestUrl(s.registerData), r -> { }, e -> {
            View layout = LayoutInflater.from(s).inflate(R.layout.toast_custom_deny, null);
            Toast toast = ToastHelper.createToast(s, layout);
            ToastHelper.showToast(layout.findViewById(R.id.txt_customToastDeny),
                    "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید", toast, Toast.LENGTH_SHORT);
        }, step));
    }

    public static void startTimer(Sabtenammm s) {
        // Removing pending callbacks before posting keeps only one countdown running; without it,
        // repeated resends would stack ticks and count down faster.
        s.remainingSeconds = s.countdownSeconds = 60;
        s.timerHandler.removeCallbacks(s.countdownTask);
        s.timerHandler.post(s.countdownTask);
    }

    public String buildRequestUrl(String path) {
        return getString(R.string.server_url) + path;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the task does not keep running on the handler after the activity
        // is destroyed.
        timerHandler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    /** The phone check (codeReady) and the code fields without a watcher of their own (focus to next). */
    private class Watcher implements TextWatcher {
        final EditText next;

        Watcher(EditText next) {
            this.next = next;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (next == null) {
                // The number must be exactly 11 digits after trimming and start with 09:
                // "09123456789" passes, while "9123456789" and "091234567890" fail.
                codeReady = phoneInput.getText().toString().trim().matches("09[0-9]{9}");
                return;
            }
            // count is greater than 0 only when characters were inserted, so deleting a digit does
            // not move focus forward.
            if (count > 0) {
                next.requestFocus();
            }
            // The code counts as complete only when none of the four fields matches "" by
            // textEquals.
            formValid = !(ToastHelper.textEquals(firstInput, "") || ToastHelper.textEquals(secondInput, "")
                    || ToastHelper.textEquals(thirdInput, "") || ToastHelper.textEquals(fourthInput, ""));
            submitButton.setBackgroundColor(getResources().getColor(formValid ? R.color.green_new : R.color.grey_400));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
