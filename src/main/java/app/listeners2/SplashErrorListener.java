package app.listeners2;

import com.example.jazireh.login.SplashActivity;

public class SplashErrorListener implements f.d.c.p.a {

    public final SplashActivity splashActivity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a(f.d.c.t error) {
        // Any request error shows the same "error" message as a parse failure in
        // BuyInfoResponseListener.
        splashActivity.showMessage("error");
    }
}
