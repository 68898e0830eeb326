/*
 * Volley error callback for the Food screen: on any request error it hides the loading view, shows
 * the offline view and pops a custom deny toast telling the user that being online is needed only
 * once.
 */
package app.food.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

public class InternetRequiredCallback implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.offlineView.setVisibility(View.VISIBLE);
        // The toast uses the inflated toast_custom_deny layout, so that layout must contain the
        // txt_customToastDeny text view looked up next.
        Toast toast = app.util.ToastHelper.createToast(activity, ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null));
        app.util.ToastHelper.showToast((TextView) toast.getView().findViewById(R.id.txt_customToastDeny), "فقط یک بار لازم است به اینترنت وصل باشید", toast, 0);
    }

    public final Food activity;

    public InternetRequiredCallback(Food activity) {
        this.activity = activity;
    }
}
