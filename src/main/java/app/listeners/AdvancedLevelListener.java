package app.listeners;

import com.example.jazireh.Main.MainActivity;

/** Level picker choice: the period at level 17 (see BeginnerLevelListener). */
public class AdvancedLevelListener extends BeginnerLevelListener {
    public AdvancedLevelListener(MainActivity activity) {
        super(activity, 17);
    }
}
