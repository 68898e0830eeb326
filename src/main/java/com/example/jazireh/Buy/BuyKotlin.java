package com.example.jazireh.Buy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.billing.StoreBilling;

/** The purchase screen. Billing goes through the store stand-in, which answers unpaid; the lock is never set here. */
public class BuyKotlin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        TextView result = findViewById(R.id.txt_buy_result);
        findViewById(R.id.btn_buy_month).setOnClickListener(v -> result.setText(StoreBilling.purchase(this, "month")
                ? "خرید انجام شد" : "خرید انجام نشد"));
    }
}
