/*
 * Drives the Getdata onboarding activity under Robolectric and checks what each answer and the
 * final confirm produce. open stores a token in the "token" preferences and launches Getdata with
 * a "name" extra. answer fills every step in the order the screens require. The full-path test
 * starts AppServer and signs up through Support to get a token, then checks three things: the
 * profile fields the server received, the first row of the user table, and the "vorod" flag. The
 * other two tests start no server, so every request they make fails.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.shared.core.database.UserTableHelper;
import app.shared.core.model.UserRecord;
import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class GetdataTest {

    /**
     * Only the full-path test assigns this; in the other tests it stays null, which is why stop
     * checks it first.
     */
    private AppServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The token is written with commit rather than apply, so it is on disk before setup runs the
     * activity's lifecycle. The empty-token test expects this value to send the user to
     * Sabtenammm.
     */
    private Getdata open(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putString("token", token).commit();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Getdata.class).putExtra("name", "khali");
        return Robolectric.buildActivity(Getdata.class, i).setup().get();
    }

    /**
     * Each next button only advances once its own answer is given, as eachStepNeedsItsAnswer
     * shows, so the clicks must stay in this order. The third activity option is what the first
     * test later reads back as activityLevel 3.
     */
    private void answer(Getdata g) {
        g.nameInput.setText("Sara");
        g.findViewById(R.id.btn_getdata_name).performClick();
        g.femaleButton.performClick();
        g.findViewById(R.id.btn_getdata_gender).performClick();
        g.heightPicker.setValue(170);
        g.weightPicker.setValue(65);
        g.ageInput.setText("30");
        g.optionThree.performClick();
    }

    @Test
    public void answersAreSentStoredAndLeadToMainActivity() throws Exception {
        server = AppServer.start(AppServer.PORT);
        String token = Support.signUp("sara@mail.com");
        Getdata g = open(token);
        answer(g);
        // The last option leaves the body screen visible; the send only starts with confirmButton.
        assertEquals(View.VISIBLE, g.bodyScreen.getVisibility());
        assertEquals(3, g.activityLevel);
        g.confirmButton.performClick();
        // The send finishes asynchronously, so waitFor keeps idling the main looper and polling
        // until MainActivity has been started.
        waitFor(() -> Support.started(g, MainActivity.class));
        Map<String, String> sent = server.profile(token);
        assertEquals("Sara", sent.get("name"));
        // Choosing the female button is expected to send "1" under "jensiyat", which matches the
        // gender of 1 in the stored record below.
        assertEquals("1", sent.get("jensiyat"));
        assertEquals("170", sent.get("hate"));
        assertEquals("3", sent.get("activity"));
        UserRecord u = new UserTableHelper(g).getAll().get(0);
        assertEquals("Sara", u.name);
        assertEquals(1, u.gender);
        assertEquals(30, u.age);
        assertEquals(65f, u.weight, 0);
        // Only the sign is checked: a positive target shows a value was computed from the answers.
        assertTrue(u.calorieTarget > 0);
        // SplashActivityTest sets this same "vorod" value of 1 to send a returning user to
        // MainActivity.
        assertEquals(1, g.getSharedPreferences("dalnevex", 0).getInt("vorod", 0));
    }

    @Test
    public void eachStepNeedsItsAnswer() {
        // No server is needed here, because every click in this test stops at a local check before
        // any request.
        Getdata g = open("t");
        g.findViewById(R.id.btn_getdata_name).performClick();
        // With the name empty, the click only shows a toast and the name screen stays.
        assertEquals("لطفا نام خود را وارد کنید", Support.toast());
        g.nameInput.setText("Ali");
        g.findViewById(R.id.btn_getdata_name).performClick();
        assertEquals(View.VISIBLE, g.genderScreen.getVisibility());
        assertTrue(g.greetingText.getText().toString().contains("Ali"));
        g.findViewById(R.id.btn_getdata_gender).performClick();
        assertEquals("لطفا جنسیت خود را انتخاب کنید", Support.toast());
        g.maleButton.performClick();
        // The male button gives gender 0, while the female button used in answer gives 1.
        assertEquals(0, g.gender);
        // nextPanel only appears once a gender has been chosen.
        assertEquals(View.VISIBLE, g.nextPanel.getVisibility());
        g.findViewById(R.id.btn_getdata_gender).performClick();
        // Confirming with no activity option chosen shows a toast instead of sending.
        g.confirmButton.performClick();
        assertEquals("لطفا یک گزینه را انتخاب کنید", Support.toast());
        g.optionOne.performClick();
        // Each option sets activityLevel to its position and moves currentStep forward. Option one
        // gives 4 and 1; choosing option two afterwards gives 5 and 2, so a second pick advances
        // the step again.
        assertEquals(4, g.currentStep);
        assertEquals(1, g.activityLevel);
        g.optionTwo.performClick();
        assertEquals(5, g.currentStep);
        assertEquals(2, g.activityLevel);
    }

    @Test
    public void noTokenGoesToSabtenammmAndServerErrorGivesRetry() throws Exception {
        // With an empty token, confirm opens Sabtenammm at once with no waiting, and loadingView
        // is hidden again.
        Getdata g = open("");
        answer(g);
        g.confirmButton.performClick();
        assertTrue(Support.started(g, Sabtenammm.class));
        assertEquals(View.GONE, g.loadingView.getVisibility());
        // A non-empty token with no AppServer running makes the request fail, which is expected to
        // show retryButton and hide loadingView.
        Getdata h = open("t");
        answer(h);
        h.confirmButton.performClick();
        waitFor(() -> h.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, h.loadingView.getVisibility());
    }
}
