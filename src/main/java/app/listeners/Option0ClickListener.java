/*
 * Calls the static MainActivity.selectOption with index 0 for the owning activity on each click.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

//Activate option 0
public class Option0ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Option0ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Option1ClickListener is identical apart from the index.
        MainActivity.selectOption(activity, 0);
    }
}
