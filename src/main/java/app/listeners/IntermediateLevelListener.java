package app.listeners;

import com.example.jazireh.Main.MainActivity;

/** Level picker choice: the period at level 16 (see BeginnerLevelListener). */
public class IntermediateLevelListener extends BeginnerLevelListener {
    public IntermediateLevelListener(MainActivity activity) {
        super(activity, 16);
    }
}
