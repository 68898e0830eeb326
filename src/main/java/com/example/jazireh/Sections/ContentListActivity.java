package com.example.jazireh.Sections;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** A Library content screen: it opens and shows its title. */
public class ContentListActivity extends AppCompatActivity {
    public TextView titleText;

    protected void show(int title) {
        setContentView(R.layout.activity_content_list);
        titleText = findViewById(R.id.txt_content_title);
        titleText.setText(title);
    }
}
