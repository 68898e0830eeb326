/*
 * Opens the shared plain layout, the same one Mavad_madani uses, and sets its title to a fixed
 * Persian label. The screen has no other behaviour.
 */
package com.example.jazireh.challenges;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** The challenges screen: a plain titled page. */
public class Challenge extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.txt_plain_title)).setText("چالش ها");
    }
}
