package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Sabtenammm;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.util.ToastHelper;

/**
 * Submits the chosen option. It needs a selection and a user row, then a saved token and a network,
 * before the request is sent.
 */
public class GetdataSubmitClickListener implements View.OnClickListener {

    public final Getdata getdata;

    public GetdataSubmitClickListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onClick(View v) {
        // An activityLevel of 0 or less means nothing was chosen, so only the deny toast is shown.
        if (getdata.activityLevel > 0) {
            // Set before any other check, so currentStep stays 6 even when the user row, token or
            // network check stops the send.
            getdata.currentStep = 6;
            if (getdata.user != null) {
                getdata.loadingView.setVisibility(View.VISIBLE);
                getdata.retryButton.setVisibility(View.GONE);
                String url = getdata.serverUrl;
                getdata.tokenPrefs = getdata.getSharedPreferences("token", Context.MODE_PRIVATE);
                // A missing token is treated like an empty one, so the user is sent to sign up
                String token = getdata.tokenPrefs.getString("token", "");
                if (!token.equals("")) {
                    boolean connected = false;
                    ConnectivityManager connectivityManager = (ConnectivityManager) getdata.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // Any non-null active network counts as connected; its state is not checked
                    // further.
                    if (activeNetwork != null) {
                        connected = true;
                    }
                    if (connected) {
                        GetdataRequest stringRequest = new GetdataRequest(getdata, Request.Method.POST, url, new GetdataResponseListener(getdata), new GetdataErrorListener(getdata), token);
                        // Returns right after queuing, and the loading view stays visible until a
                        // response or error listener runs.
                        Volley.newRequestQueue(getdata.getApplicationContext()).add(stringRequest);
                        return;
                    }
                    // With no network, shows the toast and offers retry in place of the loading
                    // view.
                    LayoutInflater inflater = (LayoutInflater) getdata.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
                    Toast customToast = new Toast(getdata);
                    customToast.setView(toastLayout);
                    TextView txt = customToast.getView().findViewById(R.id.txt_customToastDeny);
                    ToastHelper.showToast(txt,
                            "\u0644\u0637\u0641\u0627 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0634\u0648\u06CC\u062F", customToast, Toast.LENGTH_SHORT);
                    getdata.loadingView.setVisibility(View.GONE);
                    getdata.retryButton.setVisibility(View.VISIBLE);
                    getdata.retryButton.setText("\u062A\u0644\u0627\u0634 \u0645\u062C\u062F\u062F");
                    return;
                }
                getdata.loadingView.setVisibility(View.GONE);
                Intent intent = new Intent(getdata, Sabtenammm.class);
                getdata.startActivity(intent);
            } else {
                // Without a user row only loadUser runs, and this tap sends nothing.
                getdata.loadUser();
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) getdata.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toastLayout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast customToast = new Toast(getdata);
            customToast.setView(toastLayout);
            TextView txt = customToast.getView().findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(txt,
                    "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u06af\u0632\u06cc\u0646\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", customToast, Toast.LENGTH_SHORT);
        }
    }
}
