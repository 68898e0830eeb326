/*
 * Covers Sabtenammm, the phone sign-up screen. askCode starts AppServer, enters PHONE with the
 * terms accepted, and waits until the server holds an SMS code. type spreads a four-digit code
 * over four single-digit inputs. The tests then submit the right code or a wrong one, check the
 * refusals made before any request, and drive the resend countdown with the main looper's clock.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.example.jazireh.R;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SabtenammmTest {

    /**
     * An eleven-digit number; the short "0912" used later is refused.
     */
    private static final String PHONE = "09121234567";
    private AppServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Waiting on server.smsCode rather than on the UI ensures the server has recorded a code, so
     * later reads of it are not null.
     */
    private Sabtenammm askCode() throws Exception {
        server = AppServer.start(AppServer.PORT);
        Sabtenammm s = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        s.phoneInput.setText(PHONE);
        s.agreeCheckBox.setChecked(true);
        s.actionButton.performClick();
        waitFor(() -> server.smsCode(PHONE) != null);
        return s;
    }

    /**
     * The code needs at least four characters. The fourth input takes everything from index 3 on,
     * and a shorter code would make substring throw.
     */
    private void type(Sabtenammm s, String code) {
        s.firstInput.setText(code.substring(0, 1));
        s.secondInput.setText(code.substring(1, 2));
        s.thirdInput.setText(code.substring(2, 3));
        s.fourthInput.setText(code.substring(3));
    }

    @Test
    public void phoneSignUpWithTextedCodeStoresTokenAndGoesToAutoBackUp() throws Exception {
        Sabtenammm s = askCode();
        assertEquals(View.VISIBLE, s.codeLayout.getVisibility());
        assertEquals(View.GONE, s.phoneLayout.getVisibility());
        assertTrue(s.codeInfoText.getText().toString().contains(PHONE));
        type(s, server.smsCode(PHONE));
        assertTrue(s.formValid);
        // A complete code sets formValid and turns the submit background green_new.
        assertEquals(s.getColor(R.color.green_new), ((ColorDrawable) s.submitButton.getBackground()).getColor());
        s.submitButton.performClick();
        waitFor(() -> Support.started(s, Auto_BackUp.class));
        // The phone number is carried to Auto_BackUp as the "email2" extra.
        assertEquals(PHONE, Support.next(s).getStringExtra("email2"));
        assertFalse(s.getSharedPreferences("token", 0).getString("token", "").isEmpty());
    }

    @Test
    public void wrongCodeGivesCheckToastAndGivesTheButtonBack() throws Exception {
        Sabtenammm s = askCode();
        // Types whichever of "1111" and "2222" differs from the real code, so the code is wrong on
        // every run.
        type(s, server.smsCode(PHONE).equals("1111") ? "2222" : "1111");
        s.submitButton.performClick();
        // The progress indicator shows at once, and the submit button only comes back after the
        // refusal.
        assertEquals(View.VISIBLE, s.submitProgress.getVisibility());
        waitFor(() -> s.submitButton.getVisibility() == View.VISIBLE);
        assertEquals("لطفا کد ارسالی را دوباره چک کنید", Support.toast());
        assertEquals(View.GONE, s.submitProgress.getVisibility());
        assertNull(Support.next(s));
    }

    @Test
    public void termsPhoneAndCodeChecksAndEmailLink() {
        Sabtenammm s = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        s.phoneInput.setText(PHONE);
        // Without the checkbox, the terms toast shows and no code is requested, and the e-mail
        // link opens nothing either.
        s.actionButton.performClick();
        assertEquals("باید ابتدا قوانین و مقررات جزیره را بپذیرید", Support.toast());
        s.findViewById(R.id.txt_sabtenam_email).performClick();
        assertNull(Support.next(s));
        s.agreeCheckBox.setChecked(true);
        // A four-digit number gives a number toast, and codeLayout stays hidden.
        s.phoneInput.setText("0912");
        s.actionButton.performClick();
        assertEquals("لطفا شماره همراه خود را درست وارد کنید و دوباره تلاش کنید", Support.toast());
        assertEquals(View.GONE, s.codeLayout.getVisibility());
        // With only two of the four inputs filled, formValid stays false, and submit toasts
        // locally with no request.
        s.firstInput.setText("1");
        s.thirdInput.setText("3");
        assertFalse(s.formValid);
        s.submitButton.performClick();
        assertEquals("لطفا کد ارسالی را دوباره چک کنید", Support.toast());
        // Once the terms are accepted, the e-mail link opens Register.
        s.findViewById(R.id.txt_sabtenam_email).performClick();
        assertTrue(Support.started(s, Register.class));
    }

    @Test
    public void countdownEndsInResendAndEditNumberGoesBack() throws Exception {
        Sabtenammm s = askCode();
        // The countdown starts near 59 seconds with the resend text not clickable. Advancing the
        // main looper 61 seconds ends it, which sets the resend label, makes it clickable and
        // colours it green_new.
        assertTrue(s.resendText.getText().toString().contains("59"));
        assertFalse(s.resendText.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("ارسال مجدد کد", s.resendText.getText().toString());
        assertTrue(s.resendText.isClickable());
        assertEquals(s.getColor(R.color.green_new), s.resendText.getCurrentTextColor());
        s.firstInput.setText("5");
        // secondaryButton goes back to phone entry, clears the typed digits and restores the "ثبت
        // شماره" label.
        s.secondaryButton.performClick();
        assertEquals(View.VISIBLE, s.phoneLayout.getVisibility());
        assertEquals(View.GONE, s.codeLayout.getVisibility());
        assertEquals("", s.firstInput.getText().toString());
        assertEquals("ثبت شماره", s.actionButton.getText().toString());
    }
}
