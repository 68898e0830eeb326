/*
 * Serves as both the success and the error listener of one Volley request, with saving telling a
 * backup answer from a restore answer. Every outcome except a finished login posts a follow-up
 * task to delayHandler: ResetViewsTask after a result, JsonErrorTask on text that does not parse,
 * and RetryTextTask on a network error.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Backup.BackupActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a backup or a restore search on BackupActivity; the view changes run on its delayHandler. */
public class BackupResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final BackupActivity activity;
    public final boolean saving;

    public BackupResponseListener(BackupActivity activity, boolean saving) {
        this.activity = activity;
        this.saving = saving;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            // A backup counts as done once the answer parses as JSON; its content is not read.
            if (saving) {
                activity.showResult("پشتیبان گیری با موفقیت انجام شد");
            } else if (!answer.has("data")) {
                activity.showResult("پشتیبانی برای این حساب پیدا نشد");
            } else {
                activity.restoreData(answer.getJSONObject("data"));
                // On a login restore, the activity finishes the login and the method returns
                // before any result text or view reset.
                if ("login".equals(activity.where)) {
                    activity.finishLogin();
                    return;
                }
                activity.showResult("بازیابی اطلاعات با موفقیت انجام شد");
            }
            activity.delayHandler.post(new ResetViewsTask(this));
        } catch (JSONException e) {
            activity.delayHandler.post(new JsonErrorTask(this, e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.delayHandler.post(new RetryTextTask(this));
    }
}
