package com.example.jazireh.Madaran;

import androidx.appcompat.app.AppCompatActivity;

public class Bardari_SafeAsli extends AppCompatActivity {
}
