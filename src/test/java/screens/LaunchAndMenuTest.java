/*
 * Checks the app's first screens under Robolectric. The launcher intent opens the splash, which
 * starts the menu no sooner than 1.5 seconds later and then finishes. The menu's buttons start
 * MainActivity with showUniqode false for paper and true for card, and its tutorial button opens a
 * new dialog. The tutorial popup has four pages, shows on the first menu open and is not shown
 * again once closed. The static start and nextStarted helpers are also used by Launch.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velveren.leitordua.EntryPoint.Main.MainActivity;
import com.velveren.leitordua.EntryPoint.Main.MenuActivity;
import com.velveren.leitordua.EntryPoint.Main.SplashScreenActivity;

import incm.com.leitor.dua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's splash, the menu and its tutorial popup. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity an intent names, as the system does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class name comes from the intent's component, so the intent must name one
        // explicitly. asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible, so it
        // is on screen when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity this one starts, waited for up to five seconds. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Makes up to 100 polls 50 ms apart, about five seconds of real time. Idling first runs
        // whatever is already due on the main looper, and the sleeps let real time pass between
        // polls.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Null when nothing was started within the wait.
        return null;
    }

    @Test
    public void launcherSplashOpensTheMenuAfterItsPauseAndCloses() throws Exception {
        long begin = System.nanoTime();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertSame(SplashScreenActivity.class, splash.getClass());

        Intent next = nextStarted(splash);
        // 1_500_000_000 ns is 1.5 s, so the menu must not be started before that much real time
        // has passed since launch.
        assertTrue(System.nanoTime() - begin >= 1_500_000_000L);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuButtonsOpenEachReaderAndTheTutorial() throws Exception {
        Activity menu = start(new Intent(app, MenuActivity.class));
        ShadowDialog.getLatestDialog().dismiss();
        Button paper = menu.findViewById(R.id.readPaperButton);
        Button card = menu.findViewById(R.id.readCardButton);
        assertEquals("Ler Papel", paper.getText().toString());
        assertEquals("Ler Cartão", card.getText().toString());
        // In "Ler Cartão", characters 4 to 10 cover "Cartão", and exactly one StyleSpan must
        // overlap that range.
        assertEquals(1, ((Spanned) card.getText()).getSpans(4, 10, StyleSpan.class).length);

        paper.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so paper must send an
        // explicit false; the card check uses the opposite default.
        assertFalse(intent.getBooleanExtra("showUniqode", true));
        card.performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getBooleanExtra("showUniqode", false));

        // The popup dismissed earlier is still the latest dialog here. A different, showing dialog
        // after the click therefore proves the button opened a new one.
        Dialog first = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tutorialBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tutorialPopupShowsOnTheFirstOpenOnlyWithFourPagesAndCloses() throws Exception {
        start(new Intent(app, MenuActivity.class));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ViewPager pager = popup.findViewById(R.id.viewPagerMain);
        assertEquals(4, pager.getAdapter().getCount());
        // Reads the first page through the pager's child 0, which is present once setup has laid
        // the popup out.
        TextView page = pager.getChildAt(0).findViewById(R.id.tutorialText);
        assertTrue(page.getText().toString().startsWith("O DUA mudou de formato."));

        Button close = popup.findViewById(R.id.closeHelpPopup);
        assertEquals("Sair", close.getText().toString());
        close.performClick();
        // Idling lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        start(new Intent(app, MenuActivity.class));
        // A second menu open must not create a new dialog, so the latest one is still the closed
        // popup; this is how the first-open-only rule is checked.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }
}
