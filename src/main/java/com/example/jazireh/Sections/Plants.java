/*
 * Shows the shared content-list layout titled with the library_plants string, through
 * ContentListActivity.show.
 */
package com.example.jazireh.Sections;

import android.os.Bundle;

import com.example.jazireh.R;

public class Plants extends ContentListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.library_plants);
    }
}
