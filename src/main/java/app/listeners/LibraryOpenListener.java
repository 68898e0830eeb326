package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.Library;
import com.example.jazireh.Main.MainActivity;

//Open library
public class LibraryOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public LibraryOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // collapseMenu runs before the launch, the same way as in HadafLongClickListener.
        MainActivity.collapseMenu(activity);
        Intent intent = new Intent(activity, Library.class);
        activity.startActivity(intent);
    }
}
