/*
 * Covers the Register e-mail sign-up screen. fill builds the activity and types the three fields,
 * and each test then clicks submit. With AppServer running, a new address stores a token and leads
 * to Auto_BackUp, while a known address with the wrong password is refused. Without a server the
 * request fails and the retry button appears. The validation test fixes the order in which submit
 * checks the fields, one toast at a time.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.example.jazireh.R;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private AppServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * formValid follows the text as it changes, so it can be asserted straight after filling,
     * without a click.
     */
    private Register fill(String name, String email, String password) {
        Register r = Robolectric.buildActivity(Register.class).setup().get();
        r.nameInput.setText(name);
        r.emailInput.setText(email);
        r.passwordInput.setText(password);
        return r;
    }

    @Test
    public void emailSignUpStoresTokenAndGoesToAutoBackUp() throws Exception {
        server = AppServer.start(AppServer.PORT);
        Register r = fill("Sara", "sara@mail.com", "pass1");
        assertTrue(r.formValid);
        r.submitButton.performClick();
        // The form hides as soon as the request starts, before any reply arrives.
        assertEquals(View.GONE, r.formView.getVisibility());
        waitFor(() -> Support.started(r, Auto_BackUp.class));
        // The e-mail address is carried to Auto_BackUp as the "email" extra.
        assertEquals("sara@mail.com", Support.next(r).getStringExtra("email"));
        assertFalse(r.getSharedPreferences("token", 0).getString("token", "").isEmpty());
    }

    @Test
    public void knownEmailWithOtherPasswordIsRefused() throws Exception {
        server = AppServer.start(AppServer.PORT);
        // Signing up first and then using another password means the form comes back with a toast
        // and no activity is started.
        Support.signUp("sara@mail.com");
        Register r = fill("Sara", "sara@mail.com", "other");
        r.submitButton.performClick();
        waitFor(() -> r.formView.getVisibility() == View.VISIBLE);
        assertEquals("ایمیل یا رمز عبور اشتباه است", Support.toast());
        assertNull(Support.next(r));
    }

    @Test
    public void validityRuleAndCheckOrderOfToasts() {
        Register r = fill("Sara", "", "");
        r.submitButton.performClick();
        assertEquals("لطفا ایمیل را وارد کنید", Support.toast());
        r.emailInput.setText("sara@Mail.com");
        r.submitButton.performClick();
        assertEquals("لطفا رمز عبور را تعیین کنید", Support.toast());
        r.passwordInput.setText("12");
        assertFalse(r.formValid);
        r.submitButton.performClick();
        assertEquals("ایمیل نامعتبر است لطفا ایمیل را درست وارد کنید", Support.toast());
        r.emailInput.setText("sara@mail.com");
        assertTrue(r.formValid);
        r.submitButton.performClick();
        assertEquals("رمز عبور نباید کمتر از چهار کاراکتر باشد", Support.toast());
        // formValid depends on the e-mail format and the name length but not the password. So
        // "Sar" turns it false, while submit still reports the short password first, because that
        // check comes before the name check.
        r.nameInput.setText("Sar");
        assertFalse(r.formValid);
        r.submitButton.performClick();
        assertEquals("رمز عبور نباید کمتر از چهار کاراکتر باشد", Support.toast());
        r.passwordInput.setText("1234");
        r.submitButton.performClick();
        assertEquals("نام باید بیشتر از سه حرف باشد", Support.toast());
        assertEquals(View.VISIBLE, r.formView.getVisibility());
    }

    @Test
    public void noServerGivesRetryAndPhoneLinkOpensSabtenammm() throws Exception {
        // With no AppServer the request fails: loading hides, and the retry button shows "تلاش
        // مجدد" with a connection toast. The phone link still opens Sabtenammm.
        Register r = fill("Sara", "sara@mail.com", "pass1");
        r.submitButton.performClick();
        waitFor(() -> r.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, r.loadingView.getVisibility());
        assertEquals("تلاش مجدد", r.retryButton.getText().toString());
        assertTrue(Support.toast().startsWith("لطفا اتصال به اینترنت"));
        r.findViewById(R.id.txt_register_phone).performClick();
        assertTrue(Support.started(r, Sabtenammm.class));
    }
}
