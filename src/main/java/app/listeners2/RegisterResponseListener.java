/*
 * Handles the sign-up reply for either a Register or a Sabtenammm screen, chosen by the
 * constructor used, with the other field left null. A reply without a usable token restores that
 * screen's form and shows a deny toast with a message for that screen. A reply with a token saves
 * it under "token" in the "token" preferences, then starts Auto_BackUp. The intent carries the
 * typed email or phone, with the other extra set to "khali".
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.example.jazireh.R;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastHelper;

/** The sign-up answer (email or verified phone code): stores the token and goes on to Auto_BackUp. */
public class RegisterResponseListener implements Response.Listener<String> {

    public final Register register;
    public final Sabtenammm sabtenammm;

    public RegisterResponseListener(Register register) {
        this.register = register;
        this.sabtenammm = null;
    }

    public RegisterResponseListener(Sabtenammm sabtenammm) {
        this.register = null;
        this.sabtenammm = sabtenammm;
    }

    @Override
    public void onResponse(String response) {
        // Both screens are AppCompatActivity, so one variable serves the inflater, the preferences
        // and navigation below.
        AppCompatActivity screen = register != null ? register : sabtenammm;
        String token;
        try {
            // Malformed JSON and a missing or empty token all end as an empty string, so the
            // single check below covers every failed reply.
            token = new JSONObject(response).optString("token", "");
        } catch (JSONException e) {
            token = "";
        }
        if (token.isEmpty()) {
            if (register != null) {
                register.loadingView.setVisibility(View.GONE);
                register.formView.setVisibility(View.VISIBLE);
            } else {
                sabtenammm.submitProgress.setVisibility(View.GONE);
                sabtenammm.submitButton.setVisibility(View.VISIBLE);
                // The Sabtenammm button is made clickable again so the user can resend the code
                // after a rejection.
                sabtenammm.submitButton.setClickable(true);
            }
            View layout = LayoutInflater.from(screen).inflate(R.layout.toast_custom_deny, null);
            ToastHelper.showToast(layout.findViewById(R.id.txt_customToastDeny), register != null
                    ? "ایمیل یا رمز عبور اشتباه است" : "لطفا کد ارسالی را دوباره چک کنید",
                    ToastHelper.createToast(screen, layout), Toast.LENGTH_SHORT);
            return;
        }
        // The token is written before the next screen starts, and apply() commits it to memory at
        // once and to disk in the background.
        screen.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        Intent intent = new Intent(screen, Auto_BackUp.class);
        intent.putExtra("email", register != null ? register.emailInput.getText().toString().trim() : "khali");
        intent.putExtra("email2", register != null ? "khali" : sabtenammm.phoneInput.getText().toString().trim());
        screen.startActivity(intent);
        // finish() takes the sign-up screen off the back stack, so Back from Auto_BackUp does not
        // return to the form.
        screen.finish();
    }
}
