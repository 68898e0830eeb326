/*
 * Opens the Shakhes activity in a new task with the integer extra "lnNumber" set to 6.
 * OpenShakhesFiveListener differs only in passing 5.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;

public class OpenShakhesSixListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenShakhesSixListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Shakhes.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is an int extra, so the receiver must read it with an int getter.
        intent.putExtra("lnNumber", 6);
        this.activity.startActivity(intent);
    }
}
