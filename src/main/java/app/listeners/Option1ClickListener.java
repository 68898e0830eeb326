/*
 * Calls the static MainActivity.selectOption with index 1 for the owning activity on each click.
 */
package app.listeners;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

//Activate option 1
public class Option1ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public Option1ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Option0ClickListener is identical apart from the index.
        MainActivity.selectOption(activity, 1);
    }
}
