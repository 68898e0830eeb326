/*
 * Builds the form body for a Volley string request from the current state of the Getdata screen.
 * The constructor hands method, endpoint and listeners to StringRequest and keeps the screen and
 * one extra value. When Volley asks for parameters, getParams reads the screen's text inputs,
 * gender, pickers and activity level at that moment and returns them in one map.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import app.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class GetdataRequest extends StringRequest {
    public final Getdata screen;
    public final String extraValue;

    /**
     * The map is a field, so every getParams call writes into the same instance. Repeated calls
     * overwrite the same keys rather than adding new ones.
     */
    public Map<String, String> params = new HashMap<>();

    public GetdataRequest(
            Getdata screen,
            int method,
            String endpoint,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener,
            String extraValue
    ) {
        super(method, endpoint, listener, errorListener);
        this.screen = screen;
        this.extraValue = extraValue;
    }

    @Override
    public Map<String, String> getParams() {
        params.put(Getdata.translate(screen, screen.getResources().getString(R.string.name12)), Getdata.translate(screen, screen.getResources().getString(R.string.name13)));
        params.put(Getdata.translate(screen, screen.getResources().getString(R.string.name14)), extraValue);
        params.put("name", screen.nameInput.getText().toString());
        ToastHelper.appendAndPut(new StringBuilder(), screen.gender, "", params, "jensiyat");
        params.put("hate", screen.heightPicker.getValue() + "");
        params.put("weight", screen.weightPicker.getValue() + "");
        params.put("age", screen.ageInput.getText().toString());
        ToastHelper.appendAndPut(new StringBuilder(), screen.activityLevel, "", params, "activity");
        params.put("whichMyket", "ba");
        return params;
    }
}
