/*
 * Opens the Shakhes activity in a new task with the integer extra "lnNumber" set to 5.
 * OpenShakhesSixListener differs only in passing 6.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;

public class OpenShakhesFiveListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenShakhesFiveListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Shakhes.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This is an int extra, so the receiver must read it with an int getter.
        intent.putExtra("lnNumber", 5);
        this.activity.startActivity(intent);
    }
}
