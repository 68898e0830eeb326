package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;

/**
 * Opens Shakhes with lnNumber 3.
 */
public class OpenShakhesLn3Listener implements View.OnClickListener {
    private final MainActivity activity;

    public OpenShakhesLn3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shakh = new Intent(activity, Shakhes.class);
        shakh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // lnNumber is an int extra, so getStringExtra on it returns null.
        shakh.putExtra("lnNumber", 3);
        activity.startActivity(shakh);
    }
}
