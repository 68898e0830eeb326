package app.food.clicks;

import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import java.util.HashMap;
import java.util.Map;

public class ParamsRequest extends f.d.c.v.h_2 {
    public final Food activity;
    public Map<String, String> params = new HashMap<>();

    public ParamsRequest(Food activity, int method, String url, f.d.c.p.b_2 listener, f.d.c.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Adds one pair built from two decoded string resources on each call, and returns params
     * together with any entries already put there.
     */
    @Override
    public Map<String, String> i() {
        this.params.put(this.activity.decode(this.activity.getResources().getString(R.string.name12)), this.activity.decode(this.activity.getResources().getString(R.string.name13)));
        return this.params;
    }
}
