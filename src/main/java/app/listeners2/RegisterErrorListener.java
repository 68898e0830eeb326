/*
 * Volley error handler shared by two screens: it logs the error, shows the deny toast, then resets
 * the UI of whichever screen it was built with, Sabtenammm or Register.
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.R;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

import app.util.ToastHelper;

public class RegisterErrorListener implements Response.ErrorListener {

    public final Register register;
    public Sabtenammm sabtenammm;

    public RegisterErrorListener(Sabtenammm sabtenammm) {
        // register is final and must be set here; null marks the Sabtenammm case that
        // onErrorResponse tests.
        this.register = null;
        this.sabtenammm = sabtenammm;
    }

    public RegisterErrorListener(Register register) {
        // sabtenammm stays null, so register is the screen used below.
        this.register = register;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("jdoe", "onErrorResponse: " + error);
        // The inflater comes from whichever screen is non-null, and the Toast takes its context
        // from the inflated layout.
        LayoutInflater inflater = (LayoutInflater) (register != null ? register : sabtenammm).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
        Toast customToast = new Toast(toastLayout.getContext());
        customToast.setView(toastLayout);
        TextView txt = customToast.getView().findViewById(R.id.txt_customToastDeny);
        ToastHelper.showToast(txt,
                "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", customToast, Toast.LENGTH_SHORT);
        // Sabtenammm gets its submit button back, visible and clickable again; Register instead
        // hides loadingView and shows the retry button with its label.
        if (register == null) {
            sabtenammm.submitProgress.setVisibility(View.GONE);
            sabtenammm.submitButton.setVisibility(View.VISIBLE);
            sabtenammm.submitButton.setClickable(true);
            return;
        }
        register.loadingView.setVisibility(View.GONE);
        register.retryButton.setVisibility(View.VISIBLE);
        register.retryButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
    }
}
