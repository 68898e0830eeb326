/*
 * Shows the step total on the plain layout, read once in onCreate from the "steps" int that
 * GhamshomarService keeps in the private "ghamshomar" preferences, so it shows 0 before any count
 * and does not refresh while open.
 */
package com.example.jazireh.GhamShomar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** The step counter screen: shows the steps counted by GhamshomarService. */
public class GhamShomarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.txt_plain_title)).setText("گام شمار");
        ((TextView) findViewById(R.id.txt_plain_body)).setText(getSharedPreferences("ghamshomar", MODE_PRIVATE).getInt("steps", 0) + " گام");
    }
}
