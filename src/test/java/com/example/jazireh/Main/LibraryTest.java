/*
 * Robolectric tests of the library hub. Each tile click is read back as the intent it started. The
 * loading overlay is checked against the main looper clock, both before and after the activity is
 * destroyed. The ad block is checked on one launch before and one after a purchase recorded by
 * SplashActivityTest.purchase.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Bimariha.Bimariha_recy;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.R;
import com.example.jazireh.login.SplashActivityTest;
import com.example.jazireh.Sections.Cook;
import com.example.jazireh.Sections.Drugs;
import com.example.jazireh.Sections.Fruits;
import com.example.jazireh.Sections.Plants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Clicks a view and returns the next started intent, popping it from the shadow's queue so
     * later calls only see newer starts.
     */
    private Intent click(Library library, int id) {
        library.findViewById(id).performClick();
        return shadowOf(library).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() {
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        assertEquals(Bimariha_recy.class.getName(), click(library, R.id.img_library_diseases).getComponent().getClassName());
        assertEquals(Cook.class.getName(), click(library, R.id.img_library_cook).getComponent().getClassName());
        assertEquals(Fruits.class.getName(), click(library, R.id.img_library_fruits).getComponent().getClassName());
        assertEquals(Plants.class.getName(), click(library, R.id.img_library_plants).getComponent().getClassName());
        assertEquals(Drugs.class.getName(), click(library, R.id.img_library_drugs).getComponent().getClassName());
        // The tea tile is identified here only by its DamnoshOrAragh extra value.
        assertEquals("Damnosh", click(library, R.id.img_library_herbal_tea).getStringExtra("DamnoshOrAragh"));
        Intent aragh = click(library, R.id.img_library_herbal_sweats);
        assertEquals(Damnosh_Aragh_Db1.class.getName(), aragh.getComponent().getClassName());
        Intent insta = click(library, R.id.img_library_bottombanner);
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals(Intent.ACTION_VIEW, insta.getAction());

        // Launching the list screen with the intent from the other tile checks that its extra
        // leads to the matching title.
        Damnosh_Aragh_Db1 screen = Robolectric.buildActivity(Damnosh_Aragh_Db1.class, aragh).setup().get();
        assertEquals("عرقیجات", ((TextView) screen.findViewById(R.id.txt_content_title)).getText().toString());
    }

    @Test
    public void progressOverlayHidesAfterASecondAndItsTimerStopsAtDestroy() {
        ActivityController<Library> controller = Robolectric.buildActivity(Library.class).setup();
        Library library = controller.get();
        assertEquals(View.VISIBLE, library.progressBarLayout.getVisibility());
        // Idling the main looper for one second runs the pending hide, so the overlay goes from
        // VISIBLE to GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, library.progressBarLayout.getVisibility());
        // After destroy the overlay is forced visible again; if the timer still fired, it would
        // hide it within the next two seconds.
        controller.destroy();
        library.progressBarLayout.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, library.progressBarLayout.getVisibility());
    }

    @Test
    public void adBlockShowsOnlyWithoutPurchase() throws Exception {
        Library unpaid = Robolectric.buildActivity(Library.class).setup().get();
        assertEquals(View.VISIBLE, unpaid.adiveryLayout.getVisibility());
        // purchase() persists a purchase, so only activities created after it see the paid state.
        SplashActivityTest.purchase();
        Library paid = Robolectric.buildActivity(Library.class).setup().get();
        assertEquals(View.GONE, paid.adiveryLayout.getVisibility());
    }
}
