package com.example.jazireh.login;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so Profile compiles on the profile branch; the login area's Getdata replaces it at merge. */
public class Getdata extends AppCompatActivity {
}
