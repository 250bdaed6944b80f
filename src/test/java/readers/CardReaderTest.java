/*
 * Drives the card-reading mode of MainActivity by passing byte frames through the camera shadow's
 * preview callback. The tests check that the adapter stays evaluating until a record comes out,
 * and that the next frame opens ShowActivity with the record and releases the camera. They also
 * check that exposure steps every ten frames, and that constructing an Adapter copies bundled
 * assets into the app's data folder except for some folders.
 */
package readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.hardware.Camera;

import com.velveren.leitordua.EntryPoint.Main.MainActivity;
import com.velveren.leitordua.ShowPage.Main.ShowActivity;
import com.velveren.uniqode.library.duapp.Adapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The card reader (MainActivity with showUniqode true) through the native decoder's stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardReaderTest {
  @Test
  public void readsTheCardsRecordThroughTheDecoder() {
    // A true second argument gives a screen with the camera already open, unlike the permission
    // test, which passes false.
    MainActivity activity = Readers.open(true, true).get();
    Camera camera = Readers.device(activity, true);
    // A short frame yields no record, so evaluation goes on.
    shadowOf(camera).invokePreviewCallback(Readers.frame(camera, new byte[] {1, 2, 3}));
    assertTrue(activity.adapter.isEvaluating());

    String record = "A<#>AA-00-AAÞÞSilva ÇÞ";
    shadowOf(camera).invokePreviewCallback(Readers.frame(camera, record.getBytes(StandardCharsets.UTF_8)));
    // The record has ended evaluation, but no screen opens on this frame.
    assertFalse(activity.adapter.isEvaluating());
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The next frame opens the result screen and releases the camera.
    shadowOf(camera).invokePreviewCallback(Readers.frame(camera, new byte[] {1}));

    Intent shown = shadowOf(activity).getNextStartedActivity();
    assertEquals(ShowActivity.class.getName(), shown.getComponent().getClassName());
    assertEquals(record, shown.getStringExtra("msg"));
    assertTrue(shadowOf(camera).isReleased());
  }

  @Test
  public void everyTenthFrameStepsTheExposure() {
    MainActivity activity = Readers.open(true, true).get();
    Camera camera = Readers.device(activity, true);
    // After each batch of ten frames the compensation is 1, 2, 3 and then -3, so it wraps from the
    // top step to the bottom.
    for (int step : new int[] {1, 2, 3, -3}) {
      for (int frame = 0; frame < 10; frame++) {
        shadowOf(camera).invokePreviewCallback(Readers.frame(camera, new byte[] {1}));
      }
      assertEquals(step, camera.getParameters().getExposureCompensation());
    }
  }

  @Test
  public void adapterCopiesTheBundledAssets() throws Exception {
    // Zip entries carry the assets/ prefix, and each file holds its own name as its content.
    File apk = File.createTempFile("assets", ".apk");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      for (String name : new String[] {"decoding/decoding_file_dua.json", "decoding/cells/a/cell.bin",
          "top.txt", "images/logo.png", "decoding/webkit/page.html", "generation/gen.json"}) {
        zip.putNextEntry(new ZipEntry("assets/" + name));
        zip.write(name.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Made by reflection, since the constructor and addAssetPath are not part of the public SDK.
    AssetManager assets = AssetManager.class.getConstructor().newInstance();
    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
    // Everything except the assets comes from the application.
    Context context = new ContextWrapper(Readers.app) {
      @Override
      public AssetManager getAssets() {
        return assets;
      }
    };

    new Adapter(context);
    File data = new File(Readers.app.getDir("data", 0), "dua_data");
    // The file's content equals its name, showing the bytes were copied.
    assertEquals("decoding/decoding_file_dua.json",
        new String(Files.readAllBytes(new File(data, "decoding/decoding_file_dua.json").toPath()), StandardCharsets.UTF_8));
    assertTrue(new File(data, "decoding/cells/a/cell.bin").isFile());
    assertTrue(new File(data, "top.txt").isFile());
    // images, decoding/webkit and generation are not copied.
    assertFalse(new File(data, "images").exists());
    assertFalse(new File(data, "decoding/webkit").exists());
    assertFalse(new File(data, "generation").exists());
  }
}
