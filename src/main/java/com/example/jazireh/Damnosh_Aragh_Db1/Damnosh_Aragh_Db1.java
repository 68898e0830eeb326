/*
 * Shows the shared content list with library_aragh when the DamnoshOrAragh extra equals "Aragh",
 * and with library_damnosh for any other value, including none.
 */
package com.example.jazireh.Damnosh_Aragh_Db1;

import android.os.Bundle;

import com.example.jazireh.R;
import com.example.jazireh.Sections.ContentListActivity;

public class Damnosh_Aragh_Db1 extends ContentListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean aragh = "Aragh".equals(getIntent().getStringExtra("DamnoshOrAragh"));
        show(aragh ? R.string.library_aragh : R.string.library_damnosh);
    }
}
