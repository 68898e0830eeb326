/*
 * Robolectric tests for BackupActivity against a local AppServer stub. A signed-up token is
 * committed to the "token" preferences, a backup is saved, the user table is emptied, and a
 * login-mode activity restores it. The server is stopped after every test that started one, so the
 * port is free for the next.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.shared.core.database.UserTableHelper;
import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private AppServer server;

    @After
    public void stop() {
        // Null when a test never started the server.
        if (server != null) {
            server.stop();
        }
    }

    private BackupActivity open(String where) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BackupActivity.class).putExtra("where", where);
        return Robolectric.buildActivity(BackupActivity.class, i).setup().get();
    }

    private String result(BackupActivity b) {
        return ((TextView) b.resultView).getText().toString();
    }

    @Test
    public void backupThenRestoreAtLoginBringsTheUsersBack() throws Exception {
        server = AppServer.start(AppServer.PORT);
        // The token is committed synchronously so it is in place before the activity is built.
        String token = Support.signUp("sara@mail.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putString("token", token).commit();
        UserTableHelper users = new UserTableHelper(RuntimeEnvironment.getApplication());
        // One user with a calorie target of 1900: the data the backup must bring back.
        users.insertUser("Sara", "sara@mail.com", "khali", 1, 30, 65f, 170, 3, 0, 0, 0, 0, 0, 1900, 1, 0);
        BackupActivity b = open(null);
        b.findViewById(R.id.btn_backup_save).performClick();
        // Saving completes asynchronously, so the test waits for the result view to appear.
        waitFor(() -> b.resultView.getVisibility() == View.VISIBLE);
        assertEquals("پشتیبان گیری با موفقیت انجام شد", result(b));
        // Emptying user_table means any user read later must come from the restore.
        users.getWritableDatabase().delete("user_table", null, null);
        users.close();
        BackupActivity login = open("login");
        // In login mode the activity restores by itself and moves on to MainActivity, also setting
        // "vorod" to 1 in the "dalnevex" preferences.
        waitFor(() -> Support.started(login, MainActivity.class));
        assertEquals("Sara", new UserTableHelper(login).getAll().get(0).name);
        assertEquals(1900, new UserTableHelper(login).getAll().get(0).calorieTarget, 0);
        assertEquals(1, login.getSharedPreferences("dalnevex", 0).getInt("vorod", 0));
    }

    @Test
    public void noBackupOrNoServerOffersRetry() throws Exception {
        // With no server running, the search ends with retry shown and the progress hidden.
        BackupActivity offline = open("login");
        waitFor(() -> offline.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.searchProgress.getVisibility());
        server = AppServer.start(AppServer.PORT);
        // A freshly signed-up account has no backup, so the search ends with the not-found message
        // and retry is offered again.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit()
                .putString("token", Support.signUp("ali@mail.com")).commit();
        BackupActivity b = open("login");
        waitFor(() -> b.resultView.getVisibility() == View.VISIBLE);
        assertEquals("پشتیبانی برای این حساب پیدا نشد", result(b));
        assertEquals(View.GONE, b.searchingView.getVisibility());
        assertEquals(View.VISIBLE, b.retryButton.getVisibility());
    }
}
