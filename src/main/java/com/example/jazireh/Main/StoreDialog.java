package com.example.jazireh.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/** The purchase prompt shown by locked items, and the store page of the app. */
public class StoreDialog {

    private final Activity activity;

    public StoreDialog(Activity activity) {
        this.activity = activity;
    }

    public void showPurchaseDialog() {
        new AlertDialog.Builder(activity).setMessage("برای استفاده از این بخش اشتراک تهیه کنید").setPositiveButton("باشه", null).show();
    }

    public void openMarketPage() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.example.jazireh")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
