/*
 * Robolectric tests cover the contact screen: each launch adds one to a counter column in the
 * shared user table for the selected user only. Its FAQ card is shown, and its two contact rows
 * lead to the support screen and an email composer.
 */
package com.example.jazireh.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.example.jazireh.Poshtibani.Poshtibani;

import app.core.base.charts.UserCounterStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void eachVisitCountsOnTheSelectedUser() {
        UserCounterStore users = new UserCounterStore(RuntimeEnvironment.getApplication());
        ContentValues row = new ContentValues();
        // The same ContentValues is reused, so the second insert overwrites name and selected,
        // giving one unselected and one selected row.
        row.put("name", "a");
        row.put("selected", 0);
        users.getWritableDatabase().insert("user_table", null, row);
        row.put("name", "b");
        row.put("selected", 1);
        users.getWritableDatabase().insert("user_table", null, row);
        // Two separate launches should each add one to the selected user's counter.
        Robolectric.buildActivity(Contact_Us.class).setup();
        Robolectric.buildActivity(Contact_Us.class).setup();
        // ORDER BY id returns rows in insert order, so the first row is the unselected user and
        // must stay at 0 while the second reaches 2.
        Cursor c = users.getReadableDatabase().rawQuery("SELECT COL_POSHTIBANICOUNT FROM user_table ORDER BY id", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.moveToNext();
        assertEquals(2, c.getInt(0));
        c.close();
    }

    @Test
    public void faqAndSupportLinks() {
        Contact_Us contact = Robolectric.buildActivity(Contact_Us.class).setup().get();
        assertEquals(View.VISIBLE, contact.question3Card.getVisibility());
        assertEquals("چگونه تمدید خودکار بازار را لغو کنیم ؟", contact.question3Text.getText().toString());
        contact.whatsappLayout.performClick();
        assertEquals(Poshtibani.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        contact.emailLayout.performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
