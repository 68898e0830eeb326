package com.example.jazireh.Sections;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

/** A Library content screen: a title and, when it lists content, the rows shipped in res/values/library.xml. */
public class ContentListActivity extends AppCompatActivity {
    public TextView titleText;
    public ListView listView;

    protected void show(int title, int rows) {
        setContentView(R.layout.activity_content_list);
        titleText = findViewById(R.id.txt_content_title);
        listView = findViewById(R.id.lv_content);
        titleText.setText(title);
        if (rows != 0) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(rows)));
        }
    }
}
