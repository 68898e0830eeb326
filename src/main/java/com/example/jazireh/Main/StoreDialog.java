package com.example.jazireh.Main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.jazireh.Buy.BuyKotlin;

/** The purchase prompt of locked items (it opens the purchase screen, as Profile's locked rows do), and the store page of the app. */
public class StoreDialog {

    private final Activity activity;

    public StoreDialog(Activity activity) {
        this.activity = activity;
    }

    public void showPurchaseDialog() {
        activity.startActivity(new Intent(activity, BuyKotlin.class));
    }

    public void openMarketPage() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.example.jazireh")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
