/*
 * Starts MainActivity the way the menu does, by clicking a menu button and replaying the intent it
 * sent. The tests check which fragment the container shows for each bottom tab and how the
 * activity behaves across recreation, the up item and back. They also check how views take window
 * insets and what the info and help pages contain and do. Before each test a back camera is
 * registered and the camera permission granted, so the reader fragments have a camera. The shown
 * helper optionally selects a tab, idles the main looper and returns the container's current
 * fragment.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.qrreader.HelpFragment;
import app.qrreader.QrReaderFragment;
import app.qrreader.ReaderFragment;

import com.google.android.material.tabs.TabLayout;
import com.velveren.leitordua.EntryPoint.Main.MainActivity;
import com.velveren.leitordua.EntryPoint.Main.MenuActivity;

import incm.com.leitor.dua.R;

import app.help.FaqAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;

/** MainActivity as the menu starts it, its tabs, the info page and the help page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void giveTheReadersACamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** MainActivity started with the intent the menu's button sends. */
    private ActivityController<MainActivity> startFromMenu(int buttonId) {
        // The menu only produces the intent its button sends, so MainActivity receives the same
        // extras as in the running app.
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(buttonId).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private MainActivity openFromMenu(int buttonId) {
        return startFromMenu(buttonId).get();
    }

    private static Fragment shown(MainActivity main, int tab) {
        // A negative tab skips selection and returns the fragment already shown, such as the
        // reader present right after start.
        if (tab >= 0) {
            ((TabLayout) main.findViewById(R.id.bottom_navigation)).getTabAt(tab).select();
        }
        // Idling runs the pending fragment transaction so findFragmentById sees the newly selected
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static WindowInsetsCompat insets(int type, int size) {
        // Only the top and bottom of the given inset type are set to size; left and right stay 0.
        return new WindowInsetsCompat.Builder().setInsets(type, Insets.of(0, size, 0, size)).build();
    }

    @Test
    public void eachMenuChoiceShowsItsReaderAndTheTabsSwitchPages() {
        ActivityController<MainActivity> controller = startFromMenu(R.id.readPaperButton);
        assertTrue(shown(controller.get(), -1) instanceof QrReaderFragment);
        // The QR reader is added under the tag leitorQr. After recreate, the activity's
        // leitorQrFragment field must be the very fragment in the container, not a second copy.
        assertEquals("leitorQr", shown(controller.get(), -1).getTag());
        MainActivity paper = controller.recreate().get();
        assertSame(paper.leitorQrFragment, shown(paper, -1));
        // Selecting the home item, the up arrow, must finish the activity.
        paper.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(paper.isFinishing());

        MainActivity card = openFromMenu(R.id.readCardButton);
        assertTrue(shown(card, -1) instanceof ReaderFragment);
        // Tab 1 shows infoFragment, tab 2 helpFragment, and tab 0 goes back to leitorFragment;
        // each time it is the same instance held in the activity's field.
        assertSame(card.infoFragment, shown(card, 1));
        assertSame(card.helpFragment, shown(card, 2));
        assertSame(card.leitorFragment, shown(card, 0));

        View bottom = card.findViewById(R.id.bottom_view);
        // A navigation-bar inset of 48 px at the bottom must become bottom_view's layout height,
        // 48.
        ViewCompat.dispatchApplyWindowInsets(bottom, insets(WindowInsetsCompat.Type.navigationBars(), 48));
        assertEquals(48, bottom.getLayoutParams().height);
        card.onBackPressed();
        assertTrue(card.isFinishing());
    }

    @Test
    public void infoPageHasItsTitleTakesTheStatusBarInsetAndGoesBack() {
        MainActivity main = openFromMenu(R.id.readPaperButton);
        View page = shown(main, 1).requireView();
        assertEquals("Informação", ((TextView) page.findViewById(R.id.title)).getText().toString());
        View header = page.findViewById(R.id.frag_header);
        // The header keeps its own top padding and adds the status-bar inset: with top padding p,
        // an inset of 40 gives p + 40.
        int top = header.getPaddingTop();
        ViewCompat.dispatchApplyWindowInsets(header, insets(WindowInsetsCompat.Type.statusBars(), 40));
        assertEquals(top + 40, header.getPaddingTop());

        // The info page's back arrow finishes the whole activity once the looper has run the
        // click's effects.
        page.findViewById(R.id.backButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpPageShowsTheTutorialAndTheListsTheArrowsOpenAndClose() {
        MainActivity main = openFromMenu(R.id.readCardButton);
        HelpFragment help = (HelpFragment) shown(main, 2);
        assertEquals("Ajuda", help.binding.header.title.getText().toString());
        // The help page's tutorial pager has four pages, the DUA list nine items and the app list
        // eleven.
        assertEquals(4, help.binding.viewPagerMain.getAdapter().getCount());
        assertEquals(9, help.binding.duaInformationList.getAdapter().getItemCount());
        RecyclerView appList = help.binding.duaAppInformationList;
        assertEquals(11, appList.getAdapter().getItemCount());
        FaqAdapter rows = (FaqAdapter) appList.getAdapter();
        // A holder is created and bound by hand for position 0, so the first question and answer
        // can be read without laying out the RecyclerView.
        FaqAdapter.Holder row = rows.createViewHolder(appList, 0);
        rows.bindViewHolder(row, 0);
        assertEquals("Como posso confirmar a informação registada e que não está visível no cartão?", row.getQuestion().getText().toString());
        // The answer must be the resolved text of the apps_stores string resource.
        assertEquals(app.getString(R.string.apps_stores), row.getAnswer().getText().toString());

        // Each arrow toggles only its own list: GONE at first, VISIBLE after one click, GONE again
        // after a second click.
        for (View arrow : new View[]{help.binding.duaArrow, help.binding.duaAppArrow}) {
            RecyclerView list = arrow == help.binding.duaArrow ? help.binding.duaInformationList : appList;
            assertEquals(View.GONE, list.getVisibility());
            arrow.performClick();
            assertEquals(View.VISIBLE, list.getVisibility());
            arrow.performClick();
            assertEquals(View.GONE, list.getVisibility());
        }

        help.binding.header.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
