/*
 * Starts the Cook screen when the bound view is clicked, using the held Library activity as the
 * intent's context and launcher.
 */
package app.core.base.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.Library;
import com.example.jazireh.Sections.Cook;

public class OpenCookListener implements View.OnClickListener {
    public final Library activity;

    public OpenCookListener(Library activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Cook.class));
    }
}
