/*
 * Tests how SplashActivity routes at start-up and the purchase lock it keeps in "buyInfo". The
 * file also holds waitFor and purchase, which the other login tests import. Each test may first
 * store a token or the "vorod" flag, then starts AppServer, builds SplashActivity and waits for it
 * to finish. The checked routes are Sabtenammm when there is no token, MainActivity when "vorod"
 * is 1, and a stored lock when the server reports a purchase. With no server, the splash stays
 * open with retry and offline buttons.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Polls up to 200 times: each round idles the main looper so posted callbacks run, then sleeps
     * 25 ms so background work can move on, about five seconds in all. The final assert checks the
     * condition once more, so a timeout fails with "timed out".
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                break;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A paid user as the app makes one: the server stand-in registers the purchase and SplashActivity reads it. */
    public static void purchase() throws Exception {
        // Starts its own server on the fixed port and stops it in finally, so the port is freed
        // even if waitFor times out. The token "paid" stays in preferences for the caller's later
        // activities.
        AppServer server = AppServer.start(AppServer.PORT);
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putString("token", "paid").commit();
            server.addPurchase("paid", "month", 30);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(splash::isFinishing);
        } finally {
            server.stop();
        }
    }

    private SharedPreferences buyInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("buyInfo", 0);
    }

    @Test
    public void unpaidUserStaysLockedOffAndGoesOn() throws Exception {
        server = AppServer.start(AppServer.PORT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // For an unpaid user "lock" is written as false rather than left out; the no-server test
        // checks that the key is absent to show nothing was written.
        assertTrue(buyInfo().contains("lock"));
        assertFalse(buyInfo().getBoolean("lock", true));
        assertTrue(Support.started(splash, Sabtenammm.class));
    }

    @Test
    public void signedUpUserGoesToMainActivity() throws Exception {
        server = AppServer.start(AppServer.PORT);
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putString("token", "t1").commit();
        // A token together with "vorod" set to 1 routes to MainActivity instead of Sabtenammm.
        RuntimeEnvironment.getApplication().getSharedPreferences("dalnevex", 0).edit().putInt("vorod", 1).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertTrue(Support.started(splash, MainActivity.class));
    }

    @Test
    public void activePurchaseFromServerSetsLockAndStoresIt() throws Exception {
        server = AppServer.start(AppServer.PORT);
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putString("token", "t1").commit();
        server.addPurchase("t1", "month", 30);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertTrue(buyInfo().getBoolean("lock", false));
        // Besides the flag, the purchase is saved as exactly one row in BuyDatabase, reached
        // through the splash's dbHelper.
        assertEquals(1, DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "BuyDatabase"));
    }

    @Test
    public void noServerShowsMessageAndRetry() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.messageText.getVisibility());
        assertFalse(splash.isFinishing());
        // With no server, "lock" is left untouched. The offline button opens OfflineEnter, and
        // entering there resets a true "lock" to false and then opens MainActivity.
        assertFalse(buyInfo().contains("lock"));
        splash.offlineButton.performClick();
        assertTrue(Support.started(splash, OfflineEnter.class));
        buyInfo().edit().putBoolean("lock", true).commit();
        OfflineEnter offline = Robolectric.buildActivity(OfflineEnter.class).setup().get();
        offline.findViewById(R.id.btn_offline_enter).performClick();
        assertFalse(buyInfo().getBoolean("lock", true));
        assertTrue(Support.started(offline, MainActivity.class));
    }
}
