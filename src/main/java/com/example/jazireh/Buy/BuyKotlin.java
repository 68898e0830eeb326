package com.example.jazireh.Buy;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so Profile compiles on the profile branch; the login area's BuyKotlin replaces it at merge. */
public class BuyKotlin extends AppCompatActivity {
}
