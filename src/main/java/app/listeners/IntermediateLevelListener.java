package app.listeners;

import com.example.jazireh.Main.MainActivity;

/** Level picker choice: starts the men's full-body period at level 4, as Level4PeriodListener does. */
public class IntermediateLevelListener extends Level4PeriodListener {
    public IntermediateLevelListener(MainActivity activity) {
        super(activity);
    }
}
