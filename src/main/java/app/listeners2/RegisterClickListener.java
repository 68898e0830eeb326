/*
 * Submit handler for the Sabtenammm registration screen. When the screen's formValid flag is set,
 * it hides and disables the submit button, shows a progress indicator and queues a POST
 * RegisterRequest built from registerData. RegisterResponseListener and RegisterErrorListener
 * receive the outcome. When formValid is not set, it shows a deny-style custom toast and sends
 * nothing.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Sabtenammm;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import app.util.ToastHelper;

public class RegisterClickListener implements View.OnClickListener {
    public final Sabtenammm screen;

    public RegisterClickListener(Sabtenammm screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.formValid) {
            // Hiding the button and making it unclickable stops a second submit while the request
            // is pending; this listener itself never turns it back on.
            screen.submitButton.setVisibility(View.GONE);
            screen.submitButton.setClickable(false);
            screen.submitProgress.setVisibility(View.VISIBLE);

            // The URL comes from screen.buildRequestUrl applied to registerData, and "doo" is
            // passed as the request's last argument.
            RegisterRequest request = new RegisterRequest(screen, Request.Method.POST,
                    screen.buildRequestUrl(screen.registerData),
                    new RegisterResponseListener(screen),
                    new RegisterErrorListener(screen), "doo");

            // A fresh Volley queue is created with the screen as context on each valid click, and
            // the request runs asynchronously.
            Volley.newRequestQueue(screen).add(request);
        } else {
            LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(screen);
            toast.setView(layout);
            TextView text = layout.findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(text, "لطفا کد ارسالی را دوباره چک کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
