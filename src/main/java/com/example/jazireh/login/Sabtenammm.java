package com.example.jazireh.login;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so Profile compiles on the profile branch; the login area's Sabtenammm replaces it at merge. */
public class Sabtenammm extends AppCompatActivity {
}
