/*
 * Opens the shared content-list layout titled with the library_poshtibani string, using
 * ContentListActivity.show.
 */
package com.example.jazireh.Poshtibani;

import android.os.Bundle;

import com.example.jazireh.R;
import com.example.jazireh.Sections.ContentListActivity;

public class Poshtibani extends ContentListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.library_poshtibani);
    }
}
