/*
 * Opens as the launcher screen and sends the stored token to the server's "buyinfo" endpoint. The
 * response and error listener classes receive the activity and work on buyRecords, activeRecords,
 * dbHelper and buyPreferences. They then call finishLoading, which routes the user on, or
 * showMessage, which offers retry and offline entry.
 */
package com.example.jazireh.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners2.BuyInfoResponseListener;
import app.listeners2.SplashErrorListener;
import app.models.BuyRecord;

/** Launcher: asks the server for the user's purchase list, stores the lock flag, then goes on. */
public class SplashActivity extends AppCompatActivity {

    public List<BuyRecord> buyRecords = new ArrayList<>();
    public List<BuyRecord> activeRecords = new ArrayList<>();
    public BuyDatabase dbHelper;
    public SharedPreferences buyPreferences;
    public TextView messageText;
    public Button retryButton;
    public Button offlineButton;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        dbHelper = new BuyDatabase(this);
        messageText = findViewById(R.id.txt_splash_message);
        retryButton = findViewById(R.id.btn_splash_retry);
        offlineButton = findViewById(R.id.btn_splash_offline);
        progressBar = findViewById(R.id.prg_splash);
        // Retry sends the request again. The offline button opens OfflineEnter without finishing
        // this screen, so back returns here.
        retryButton.setOnClickListener(v -> requestBuyInfo());
        offlineButton.setOnClickListener(v -> startActivity(new Intent(this, OfflineEnter.class)));
        requestBuyInfo();
    }

    public void requestBuyInfo() {
        // Every attempt first returns the screen to its loading state and hides any earlier
        // message and buttons.
        messageText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        offlineButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // An absent token is sent as an empty string.
        final String token = getSharedPreferences("token", 0).getString("token", "");
        StringRequest request = new StringRequest(Request.Method.POST, getString(R.string.server_url) + "buyinfo",
                new BuyInfoResponseListener(this), new SplashErrorListener(this)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", token == null ? "" : token);
                return params;
            }
        };
        // A new request queue is created on each attempt.
        Volley.newRequestQueue(this).add(request);
    }

    /** A signed-up user (token stored, dalnevex/vorod set) goes to the main screen, anyone else to sign-up. */
    public void finishLoading() {
        String token = getSharedPreferences("token", 0).getString("token", "");
        // Both conditions must hold: a non-empty token and vorod equal to 1 in the "dalnevex"
        // prefs. A token with vorod 0 still goes to Sabtenammm.
        boolean signedUp = token != null && !token.isEmpty() && getSharedPreferences("dalnevex", 0).getInt("vorod", 0) == 1;
        startActivity(new Intent(this, signedUp ? MainActivity.class : Sabtenammm.class));
        // Finishing removes the splash from the back stack, so back does not return to it.
        finish();
    }

    /**
     * Hides the spinner and shows the message with both ways forward: retry or offline entry.
     */
    public void showMessage(String message) {
        progressBar.setVisibility(View.GONE);
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        offlineButton.setVisibility(View.VISIBLE);
    }
}
