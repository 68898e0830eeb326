package com.example.jazireh.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

final class Support {

    static String toast() {
        // The text is read through the toast's view cast to TextView, so a toast with any other
        // view type fails here.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static Intent next(Activity a) {
        // Peeking leaves the intent in place, so next() and started() can be called repeatedly on
        // one activity.
        return shadowOf(a).peekNextStartedActivity();
    }

    static boolean started(Activity a, Class<?> target) {
        Intent i = next(a);
        // Answers false when no activity was started, rather than failing on a null intent.
        return i != null && i.getComponent().getClassName().equals(target.getName());
    }

    /** An email account on the server stand-in, as Register makes it; returns its token. */
    static String signUp(String email) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8321/name21").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            // The password is always pass1, so the server accepts a repeated call for the same
            // email and returns that account's token again.
            os.write(("name18=" + email + "&name19=pass1&name24=name25").getBytes(StandardCharsets.UTF_8));
        }
        // A reply without "token", such as the wrong-password status, makes getString throw a
        // JSONException.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("token");
    }
}
