package app.listeners;

import com.example.jazireh.Main.MainActivity;

/** Level picker choice: starts the men's full-body period at level 6, as Level6PeriodListener does. */
public class AdvancedLevelListener extends Level6PeriodListener {
    public AdvancedLevelListener(MainActivity activity) {
        super(activity);
    }
}
