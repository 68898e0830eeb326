/*
 * Runnable that reports a JSONException for a BackupResponseListener host, reaching the screen
 * through host.activity. It shows a deny-style custom toast, logs the exception, then hides the
 * progress indicator and brings back the retry button with its retry label.
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;

import org.json.JSONException;

public class JsonErrorTask implements Runnable {
    public final BackupResponseListener host;
    public final JSONException error;

    public JsonErrorTask(BackupResponseListener host, JSONException error) {
        this.host = host;
        this.error = error;
    }

    @Override
    public void run() {
        LayoutInflater inflater = (LayoutInflater) host.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_custom_deny, null);
        Toast toast = new Toast(host.activity);
        toast.setView(layout);
        TextView txt = layout.findViewById(R.id.txt_customToastDeny);
        txt.setText("لطفا اینترنت خود را بررسی کرده و دوباره تلاش کنید");
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Logged at info level under the "devuser" tag; toString includes the exception's class
        // name and message.
        Log.i("devuser", "JSONException: " + error.toString());

        host.activity.searchProgress.setVisibility(View.GONE);
        host.activity.retryButton.setVisibility(View.VISIBLE);
        host.activity.retryButton.setText("تلاش مجدد");
        // Removes any still-pending posts of this same instance from delayHandler, so a copy
        // queued more than once does not repeat the error UI.
        host.activity.delayHandler.removeCallbacks(this);
    }
}
