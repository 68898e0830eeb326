/*
 * Robolectric tests for Auto_BackUp, launched with "email" and "email2" extras: the start button
 * stores a first user and opens Getdata, and the restore button opens BackupActivity.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.R;

import app.shared.core.database.UserTableHelper;
import app.shared.core.model.UserRecord;

@RunWith(RobolectricTestRunner.class)
public class AutoBackUpTest {

    private Auto_BackUp open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Auto_BackUp.class)
                .putExtra("email", "sara@mail.com").putExtra("email2", "khali");
        return Robolectric.buildActivity(Auto_BackUp.class, i).setup().get();
    }

    @Test
    public void startFreshInsertsTheFirstUserAndOpensGetdata() {
        Auto_BackUp a = open();
        // Starting fresh stores a user whose name is the "email2" extra and whose email is the
        // "email" extra, marks it selected (1), and passes the name to Getdata.
        a.findViewById(R.id.btn_autobackup_start).performClick();
        assertTrue(Support.started(a, Getdata.class));
        assertEquals("khali", Support.next(a).getStringExtra("name"));
        UserRecord u = new UserTableHelper(a).getAll().get(0);
        assertEquals("khali", u.name);
        assertEquals("sara@mail.com", u.email);
        assertEquals(1, u.selected);
    }

    @Test
    public void restoreOpensBackupFromLogin() {
        Auto_BackUp a = open();
        // Restore tells BackupActivity it came from login through where="login".
        a.findViewById(R.id.btn_autobackup_restore).performClick();
        assertTrue(Support.started(a, BackupActivity.class));
        assertEquals("login", Support.next(a).getStringExtra("where"));
    }
}
