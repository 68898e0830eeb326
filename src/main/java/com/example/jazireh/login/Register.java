/*
 * Collects a name, an email and a password for email sign-up. onCreate binds the form views and
 * attaches the text watchers and click listeners, passing the activity itself so they can read the
 * public fields. Those listeners keep formValid and the loading and form views up to date.
 * buildUrl and normalize help them form the request.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.listeners2.RegisterEmailTextWatcher;
import app.listeners2.RegisterFieldTextWatcher;
import app.listeners2.RegisterOpenSabtenammmClickListener;
import app.listeners2.RegisterSubmitListener;

/** Email sign-up: name, email and password; the server answers with the token. */
public class Register extends AppCompatActivity {

    public EditText emailInput, nameInput, passwordInput;
    public View submitButton, loadingView, formView;
    public Button retryButton;
    public boolean formValid;
    public String urlPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Only the path is stored here; buildUrl prefixes it with server_url when a full address
        // is needed.
        urlPath = getString(R.string.name21);
        nameInput = findViewById(R.id.edt_register_name);
        emailInput = findViewById(R.id.edt_register_email);
        passwordInput = findViewById(R.id.edt_register_password);
        submitButton = findViewById(R.id.btn_register_submit);
        loadingView = findViewById(R.id.prg_register);
        formView = findViewById(R.id.ll_register_form);
        retryButton = findViewById(R.id.btn_register_retry);
        // The password field has no watcher, so only email and name edits trigger validation.
        emailInput.addTextChangedListener(new RegisterEmailTextWatcher(this));
        nameInput.addTextChangedListener(new RegisterFieldTextWatcher(this));
        submitButton.setOnClickListener(new RegisterSubmitListener(this));
        // Retry is handled by the same listener as submit, which sends the same request again.
        retryButton.setOnClickListener(new RegisterSubmitListener(this));
        findViewById(R.id.txt_register_phone).setOnClickListener(new RegisterOpenSabtenammmClickListener(this));
    }

    public String buildUrl(String path) {
        return getString(R.string.server_url) + path;
    }

    /**
     * Returns its input unchanged.
     */
    public String normalize(String value) {
        return value;
    }
}
