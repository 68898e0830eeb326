/*
 * Shows the post-sign-up choice screen. It opens the user table and reads the two contact extras
 * from the launching intent. It then hands the activity itself to the restore and start button
 * listeners, which can reach dbHelper, email and phone through these public fields.
 */
package com.example.jazireh.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.listeners2.AutoBackupLoginClickListener;
import app.listeners2.AutoBackupStartClickListener;
import app.shared.core.database.UserTableHelper;

/** After sign-up: restore a backup or start fresh with a new user. */
public class Auto_BackUp extends AppCompatActivity {

    public UserTableHelper dbHelper;
    public String email, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_backup);
        dbHelper = new UserTableHelper(this);
        email = getIntent().getStringExtra("email");
        // The phone value comes from the extra key "email2"; a launch without that extra leaves
        // phone null, and the same holds for email.
        phone = getIntent().getStringExtra("email2");
        findViewById(R.id.btn_autobackup_restore).setOnClickListener(new AutoBackupLoginClickListener(this));
        findViewById(R.id.btn_autobackup_start).setOnClickListener(new AutoBackupStartClickListener(this));
    }
}
