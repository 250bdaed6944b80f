/*
 * Runs the app end to end under Robolectric, with native graphics on a 360x640 dp xhdpi screen. It
 * walks from the launcher intent through the splash, the menu's tutorial dialog and the menu. For
 * each of the two reader buttons, it then visits every bottom tab of the activity that the button
 * starts. Each step calls show, which idles the main looper, prints the visible texts and writes a
 * numbered PNG screenshot. Activities are started through LaunchAndMenuTest's start and
 * nextStarted helpers.
 */
package screens;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import incm.com.leitor.dua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: runs the app in Robolectric from its launcher intent, follows the activities
 * it opens (the menu's two readers and their tabs included), prints each screen's visible texts
 * and saves its screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    /**
     * The output directory can be overridden with the screens.dir system property and otherwise is
     * target/screens, relative to the working directory.
     */
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Gives each screenshot a two-digit order prefix; it keeps counting across the whole run
     * inside the single test method.
     */
    private int count;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the camera permission and registering camera 0 as back-facing gives the reader
        // screens a camera to open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        dir.mkdirs();

        Activity splash = LaunchAndMenuTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("splash", splash.getWindow().getDecorView());
        // The menu is reached only through the intent the splash itself starts, once nextStarted
        // sees it. The tutorial dialog shown over the menu is captured, then dismissed so the menu
        // below can be drawn on its own.
        Activity menu = LaunchAndMenuTest.start(LaunchAndMenuTest.nextStarted(splash));
        show("menu-tutorial", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        show("menu", menu.getWindow().getDecorView());
        // The paper button is handled first; each click's started intent is taken from the menu's
        // shadow and built into a new activity.
        for (int button : new int[]{R.id.readPaperButton, R.id.readCardButton}) {
            menu.findViewById(button).performClick();
            Activity main = LaunchAndMenuTest.start(shadowOf(menu).getNextStartedActivity());
            TabLayout tabs = main.findViewById(R.id.bottom_navigation);
            for (int tab = 0; tab < tabs.getTabCount(); tab++) {
                tabs.getTabAt(tab).select();
                // Idling after select runs the tab's fragment transaction before the screen is
                // captured.
                shadowOf(Looper.getMainLooper()).idle();
                show((button == R.id.readPaperButton ? "paper-" : "card-") + tabs.getTabAt(tab).getText(),
                        main.getWindow().getDecorView());
            }
        }
    }

    private void show(String name, View root) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Every character that is not a letter, digit or hyphen becomes an underscore, so the
        // fifth call with the name "a b" writes "05-a_b.png".
        String file = String.format("%02d-%s.png", ++count, name.replaceAll("[^\\p{L}\\p{N}-]", "_"));
        System.out.println("== " + file);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        texts.forEach(text -> System.out.println("   " + text));
        // The bitmap takes the root's laid-out size; createBitmap rejects a width or height of
        // zero, so the root must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, file))) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks every ancestor, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each text prints on a single indented line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
