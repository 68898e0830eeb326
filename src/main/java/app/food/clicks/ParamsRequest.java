/*
 * Volley string request whose form parameters come from the public params map, plus one pair built
 * from two string resources passed through the activity's decode.
 */
package app.food.clicks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import java.util.HashMap;
import java.util.Map;

public class ParamsRequest extends StringRequest {
    public final Food activity;
    public Map<String, String> params = new HashMap<>();

    public ParamsRequest(Food activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The pair is put on every getParams call, after any entries callers added, so it
        // overwrites a caller entry that has the same key.
        this.params.put(this.activity.decode(this.activity.getResources().getString(R.string.name12)), this.activity.decode(this.activity.getResources().getString(R.string.name13)));
        return this.params;
    }
}
