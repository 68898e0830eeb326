/*
 * Opens the Shakhes screen with the new-task flag and the extra "lnNumber" set to 3. The value is
 * stored as an int, so the receiving side must read it with an int getter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;

public class OpenShakhesLn3Listener implements View.OnClickListener {
    private final MainActivity activity;

    public OpenShakhesLn3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Shakhes.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("lnNumber", 3);
        activity.startActivity(intent);
    }
}
