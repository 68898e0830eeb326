/*
 * Holds only a MainActivity reference set at construction and declares no behaviour.
 */
package app.listeners;

import com.example.jazireh.Main.MainActivity;

public class MainActivityCallback {
    private final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
