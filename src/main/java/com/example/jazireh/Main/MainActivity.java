package com.example.jazireh.Main;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen (hub). The main-screen issue fills it in; other areas read these statics. */
public class MainActivity extends AppCompatActivity {

    public static String selectedDate;
    public static String currentDate;
    public static String today;
    public static int dayIndex;
    public static int userId;
    public static int pendingUpdate;
    public static boolean countdownRunning;
}
