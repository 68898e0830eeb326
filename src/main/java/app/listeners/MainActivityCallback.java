package app.listeners;

import com.example.jazireh.Main.MainActivity;

/**
 * Keeps a reference to MainActivity and declares nothing beyond the constructor.
 */
public class MainActivityCallback implements f.h.a.f.a {
    private final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
