/*
 * On any Volley error, whatever its cause, shows a deny toast asking the user to check the
 * connection. It then swaps the loading view for the retry button and sets the button's label.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import app.util.ToastHelper;

/** The answers did not reach the server: toast, and the retry button instead of the loading view. */
public class GetdataErrorListener implements Response.ErrorListener {

    public final Getdata getdata;

    public GetdataErrorListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        View layout = LayoutInflater.from(getdata).inflate(R.layout.toast_custom_deny, null);
        ToastHelper.showToast(layout.findViewById(R.id.txt_customToastDeny),
                "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید", ToastHelper.createToast(getdata, layout), Toast.LENGTH_SHORT);
        // Hiding loadingView while showing retryButton leaves one control for trying again; the
        // label is set on each error, so the button always reads the retry text.
        getdata.loadingView.setVisibility(View.GONE);
        getdata.retryButton.setVisibility(View.VISIBLE);
        getdata.retryButton.setText("تلاش مجدد");
    }
}
