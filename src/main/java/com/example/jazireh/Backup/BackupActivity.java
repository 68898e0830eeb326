package com.example.jazireh.Backup;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so Profile compiles on the profile branch; the login area's BackupActivity replaces it at merge. */
public class BackupActivity extends AppCompatActivity {
}
