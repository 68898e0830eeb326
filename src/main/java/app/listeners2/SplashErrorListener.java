/*
 * On any Volley error for the splash request, calls showMessage with "error"; finishLoading is not
 * called from this listener.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.login.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splashActivity.showMessage("error");
    }
}
