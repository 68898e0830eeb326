package com.example.jazireh.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** How to use the app: a few plain steps. */
public class Learning extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
    }
}
