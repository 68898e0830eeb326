package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.R;

@RunWith(RobolectricTestRunner.class)
public class BuyKotlinTest {

    @Test
    public void unpaidPurchaseLeavesTheLockOff() {
        BuyKotlin b = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        b.findViewById(R.id.btn_buy_month).performClick();
        assertEquals("خرید انجام نشد", ((TextView) b.findViewById(R.id.txt_buy_result)).getText().toString());
        assertFalse(b.getSharedPreferences("buyInfo", 0).getBoolean("lock", false));
    }
}
