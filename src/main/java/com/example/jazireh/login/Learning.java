/*
 * Opens a screen on the shared plain layout and sets its title in code to a Persian heading; the
 * screen has no other behavior.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** The learning screen: a plain titled page. */
public class Learning extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.txt_plain_title)).setText("آموزش");
    }
}
