/*
 * One Robolectric test opens the about screen and taps its three contact images, checking each
 * started intent in turn: a link to the messaging host, a plain view action, and a link aimed at
 * the Instagram app package.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.jazireh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void teamPictureAndThreeContactLinks() {
        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        about.paeensafeImage1.performClick();
        // getNextStartedActivity pops intents in start order, so each click is read before the
        // next one.
        Intent whatsapp = shadowOf(about).getNextStartedActivity();
        assertEquals("api.whatsapp.com", whatsapp.getData().getHost());
        about.findViewById(R.id.img_aboutus_paeensafe_2).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        about.paeensafeImage3.performClick();
        assertEquals("com.instagram.android", shadowOf(about).getNextStartedActivity().getPackage());
    }
}
