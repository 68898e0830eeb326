package app.listeners;

import com.example.jazireh.Main.MainActivity;

/** Level picker choice: starts the men's full-body period at level 2, as Level2PeriodListener does. */
public class BeginnerLevelListener extends Level2PeriodListener {
    public BeginnerLevelListener(MainActivity activity) {
        super(activity);
    }
}
