package app.listeners2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.R;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Sabtenammm;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends StringRequest {

    /**
     * One map per request. Each call to getParams() rewrites the same four keys, so repeated calls return
     * the same entries.
     */
    public Map<String, String> params = new HashMap<>();
    public final Register register;
    public Sabtenammm sabtenammm;
    public String step;

    @Override
    protected Map<String, String> getParams() {
        if (sabtenammm != null) {
            // Phone sign-up: the number, the 4 code digits (step "doo") and the step.
            params.put(sabtenammm.getString(R.string.name18), sabtenammm.phoneInput.getText().toString().trim());
            params.put(sabtenammm.getString(R.string.name19), sabtenammm.firstInput.getText().toString()
                    + sabtenammm.secondInput.getText() + sabtenammm.thirdInput.getText() + sabtenammm.fourthInput.getText());
            params.put(sabtenammm.getString(R.string.name24), sabtenammm.getString(R.string.name25));
            params.put("step", step);
            params.put("whichmyket", "ba");
            return params;
        }
        // Key names come from string resources passed through normalize and then trimmed. The
        // values are the trimmed text of emailInput and passwordInput.
        params.put(register.normalize(register.getResources().getString(R.string.name18)).trim(),
                register.emailInput.getText().toString().trim());
        params.put(register.normalize(register.getResources().getString(R.string.name19)).trim(),
                this.register.passwordInput.getText().toString().trim());
        params.put(register.normalize(register.getResources().getString(R.string.name24)).trim(),
                this.register.normalize(this.register.getResources().getString(R.string.name25).trim()));
        params.put("whichmyket", "ba");
        return params;
    }

    public RegisterRequest(Register context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.register = context;
    }

    public RegisterRequest(Sabtenammm context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String step) {
        super(method, url, listener, errorListener);
        this.register = null;
        this.sabtenammm = context;
        this.step = step;
    }
}
