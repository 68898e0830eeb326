package com.example.jazireh.login;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.listeners2.OfflineEnterClickListener;

/** Entry without the server: premium stays off until the next successful purchase sync. */
public class OfflineEnter extends AppCompatActivity {

    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_enter);
        findViewById(R.id.btn_offline_enter).setOnClickListener(new OfflineEnterClickListener(this));
    }
}
