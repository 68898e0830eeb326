/*
 * Runs the launcher activity under Robolectric against a local server on AppServer.PORT. It prints
 * the view tree of the splash screen, waits for the splash to finish, and then builds and prints
 * the activity the splash started. The two print methods walk only the visible views and show each
 * view's class, resource id and text.
 */
package com.example.jazireh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jazireh.login.SplashActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.AppServer;

/**
 * The start, not a test: runs the launcher activity in its host here (Robolectric) against the server
 * stand-in and prints the screens it shows. Run with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // If the port is already taken, the IOException is read as an existing server. server
        // stays null, so that server is not stopped at the end.
        AppServer server = null;
        try {
            server = AppServer.start(AppServer.PORT);
        } catch (IOException alreadyRunning) {
            System.out.println("using the server already running on port " + AppServer.PORT);
        }
        // setup takes the activity through create, start and resume, so the buyinfo request is
        // already sent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The loop makes up to 120 rounds of about 25 ms each, roughly 3 seconds. Idling the main
        // looper lets the Volley callbacks posted to it run, and the loop stops early once the
        // splash finishes.
        for (int i = 0; i < 120 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        print(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            // The next activity is built with the started intent itself, so its extras reach it.
            print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
        // Only a server started by this run is stopped.
        if (server != null) {
            server.stop();
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) skip the resource name lookup, which would otherwise
        // fail.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Buttons and EditTexts are subclasses of TextView, so their text is printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
