/*
 * Opens the shared content list screen and fills it with the library_diseases string resource once
 * the base screen exists.
 */
package com.example.jazireh.Bimariha;

import android.os.Bundle;

import com.example.jazireh.R;
import com.example.jazireh.Sections.ContentListActivity;

public class Bimariha_recy extends ContentListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.string.library_diseases);
    }
}
