package handlers;

import android.app.Activity;
import android.content.Intent;

import com.velveren.leitordua.EntryPoint.Main.MenuActivity;

/** The splash pause: about two seconds, then the menu opens and the splash screen closes. */
public final class SplashThread extends Thread {
    private static final long PAUSE_MILLIS = 2000;

    private final Activity activity;

    public SplashThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt cuts the pause short, but finally still opens the menu.
            sleep(PAUSE_MILLIS);
        } catch (InterruptedException e) {
            // Catching cleared the interrupt flag; this sets it again.
            interrupt();
        } finally {
            // Start and finish run on the UI thread; finish comes after start.
            activity.runOnUiThread(() -> {
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.finish();
            });
        }
    }
}
