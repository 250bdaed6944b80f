/*
 * Tests the QR-reading mode of MainActivity and, by looping over both modes, the behaviour both
 * readers share. A QR frame is made by encoding document XML with ZXing into the luma of a white
 * preview frame. A complete document becomes an 89-slot record passed to ShowActivity. Other tests
 * cover the camera permission, torch toggling, the timeout popup, camera errors, and releasing the
 * camera on leaving.
 */
package readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.TextView;

import app.qrreader.QrReaderFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velveren.leitordua.EntryPoint.Main.MainActivity;
import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import incm.com.leitor.dua.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The QR reader (MainActivity with showUniqode false), and the jobs both readers share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = YuvImageShadow.class)
public class QrReaderTest {
  /**
   * The nineteen field names a document must carry for a record to be built.
   */
  private static final String[] FIELDS = {"A", "C21", "C22", "C23", "C31", "C32", "C33", "D1", "D2",
      "E", "F1", "J", "J1", "J2", "J3", "Num", "P1", "P3", "R"};

  /** A paper document's XML with the fields given, each holding its name and "ção & cia". */
  private static String document(String... fields) {
    StringBuilder xml = new StringBuilder("<DUA>");
    for (String field : fields) {
      xml.append('<').append(field).append('>').append(field).append(" ção & cia</").append(field).append('>');
    }
    return xml.append("</DUA>").toString();
  }

  /** A preview frame showing the text as a QR code, or a blank one for null. */
  private static byte[] qrFrame(Camera camera, String text) throws Exception {
    // Frames match the camera's preview size, 640 pixels wide here.
    Camera.Size size = camera.getParameters().getPreviewSize();
    // One byte per pixel, every byte white, before the code is drawn.
    byte[] luma = new byte[size.width * size.height];
    Arrays.fill(luma, (byte) 255);
    if (text != null) {
      // A 400 by 400 module grid, UTF-8 so the accented text survives.
      BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
          Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
      for (int y = 0; y < code.getHeight(); y++) {
        for (int x = 0; x < code.getWidth(); x++) {
          // The code is drawn 120 pixels in and 40 down, so its first pixel lands at index 40 *
          // 640 + 120 = 25720, with dark modules as 0.
          luma[(y + 40) * size.width + x + 120] = (byte) (code.get(x, y) ? 0 : 255);
        }
      }
    }
    return Readers.frame(camera, luma);
  }

  @Test
  public void scansTheDocumentsQrCodeIntoTheRecord() throws Exception {
    MainActivity activity = Readers.open(false, true).get();
    Camera camera = Readers.device(activity, false);
    assertEquals("auto", camera.getParameters().getFocusMode());
    assertEquals(640, camera.getParameters().getPreviewSize().width);
    assertEquals(100, camera.getParameters().getJpegQuality());
    ShadowActivity shadow = shadowOf(activity);

    // Neither a blank frame nor a document lacking R, the last field, opens the result screen, and
    // scanning goes on.
    shadowOf(camera).invokePreviewCallback(qrFrame(camera, null));
    shadowOf(camera).invokePreviewCallback(qrFrame(camera, document(Arrays.copyOf(FIELDS, 18))));
    assertNull(shadow.getNextStartedActivity());
    assertTrue(activity.leitorQrFragment.scanning);

    shadowOf(camera).invokePreviewCallback(qrFrame(camera, document(FIELDS)));
    Intent shown = shadow.getNextStartedActivity();
    assertEquals(ShowActivity.class.getName(), shown.getComponent().getClassName());
    String record = shown.getStringExtra("msg");
    assertTrue(record.startsWith("A<#>"));
    // After the "A<#>" prefix, slots are split on Þ with a limit of -1, so trailing empty slots
    // are kept.
    String[] slots = record.substring(4).split("Þ", -1);
    assertEquals(89, slots.length);
    // A fills slot 0, C21 slot 9 and R slot 72, and unfilled slots are empty.
    assertEquals("A ção & cia", slots[0]);
    assertEquals("", slots[1]);
    assertEquals("C21 ção & cia", slots[9]);
    assertEquals("R ção & cia", slots[72]);
  }

  @Test
  public void buildCodeLaysTheNineteenFieldsAndRefusesMissingOnes() {
    QrReaderFragment fragment = new QrReaderFragment();
    // The fragment needs an empty list before it builds.
    fragment.listOldXmlField = new ArrayList<>();
    for (String field : FIELDS) {
      // Lower-case values make each slot traceable to its field.
      fragment.xmlFieldMap.put(field, field.toLowerCase());
    }
    String record = QrReaderFragment.buildCode(fragment);
    assertTrue(fragment.codeBuilt);
    assertTrue(record.startsWith("A<#>"));
    String[] slots = record.substring(4).split("Þ", -1);
    assertEquals(89, slots.length);
    // The slot of each field, in FIELDS order.
    int[] positions = {0, 9, 10, 13, 17, 18, 21, 44, 45, 49, 50, 56, 57, 58, 59, 64, 67, 69, 72};
    // The field index advances only when the slot matches the next position, so every other slot
    // must be empty.
    for (int slot = 0, field = 0; slot < 89; slot++) {
      boolean filled = field < positions.length && positions[field] == slot;
      assertEquals(filled ? FIELDS[field++].toLowerCase() : "", slots[slot]);
    }
    // A second build without clearing the list is refused.
    assertThrows(Exception.class, () -> QrReaderFragment.buildCode(fragment));

    QrReaderFragment missing = new QrReaderFragment();
    missing.listOldXmlField = new ArrayList<>();
    missing.xmlFieldMap.put("A", "a");
    // A missing field throws NoSuchElementException, leaving codeBuilt false and the result text
    // empty.
    assertThrows(java.util.NoSuchElementException.class, () -> QrReaderFragment.buildCode(missing));
    assertFalse(missing.codeBuilt);
    assertEquals("", missing.getResultText());
  }

  @Test
  public void asksForTheCameraPermission() {
    for (boolean granted : new boolean[] {true, false}) {
      MainActivity activity = Readers.open(false, false).get();
      // No camera is opened before the permission is answered.
      assertNull(Readers.device(activity, false));
      ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
          new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
      // Runs the work posted after the answer.
      Readers.idle();
      assertEquals(granted, Readers.device(activity, false) != null);
      // A denial shows the camera permission text in place of a camera.
      assertEquals(!granted, Readers.showsText(activity.getWindow().getDecorView(),
          activity.getString(R.string.camera_permission)));
    }
  }

  @Test
  public void flashTurnsTheTorchOnAndOff() {
    for (boolean card : new boolean[] {false, true}) {
      MainActivity activity = Readers.open(card, true).get();
      Camera camera = Readers.device(activity, card);
      assertEquals("off", camera.getParameters().getFlashMode());
      Camera.Parameters parameters = camera.getParameters();
      // torch is added to the supported modes before the button is pressed.
      shadowOf(parameters).setSupportedFlashModes("off", "torch");
      camera.setParameters(parameters);

      Readers.flashButton(activity, card).performClick();
      assertEquals("torch", camera.getParameters().getFlashMode());
      // Each click flips both the flash mode and the button's icon.
      assertTrue(Readers.shows(Readers.flashButton(activity, card), R.drawable.ic_flash_activo));
      Readers.flashButton(activity, card).performClick();
      assertEquals("off", camera.getParameters().getFlashMode());
      assertTrue(Readers.shows(Readers.flashButton(activity, card), R.drawable.ic_flash_off));
    }
  }

  @Test
  public void timerAsksToAimAgainThenGivesUp() {
    for (boolean card : new boolean[] {false, true}) {
      MainActivity activity = Readers.open(card, true).get();
      // Seven idle seconds bring up the aim-again popup, titled by mode, and the camera is closed
      // while it shows.
      shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
      Dialog popup = ShadowDialog.getLatestDialog();
      assertTrue(popup.isShowing());
      assertEquals(card ? "Leitura UniQode" : "Leitura QR Code",
          ((TextView) popup.findViewById(R.id.dialogTitle)).getText().toString());
      assertEquals("Por favor dirija-se a um local mais iluminado",
          ((TextView) popup.findViewById(R.id.dialog_subtitle)).getText().toString());
      assertNull(Readers.device(activity, card));

      // Closing the popup opens the camera again.
      popup.findViewById(R.id.closeHelpPopup).performClick();
      assertFalse(popup.isShowing());
      assertNotNull(Readers.device(activity, card));

      (card ? activity.leitorFragment.timer : activity.leitorQrFragment.timer).onTick(500);
      // A further timer tick changes the body to the error message, and closing the popup then
      // finishes the activity.
      assertEquals("Ocorreu um erro na leitura do código Por favor tente novamente mais tarde.",
          ((TextView) popup.findViewById(R.id.dialog_body)).getText().toString());
      popup.findViewById(R.id.closeHelpPopup).performClick();
      assertTrue(activity.isFinishing());
    }
  }

  @Test
  public void cameraErrorClosesTheScreen() {
    for (boolean card : new boolean[] {false, true}) {
      MainActivity activity = Readers.open(card, true).get();
      if (card) {
        activity.leitorFragment.showCameraError();
      } else {
        activity.leitorQrFragment.showCameraError();
      }
      AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(activity.getString(R.string.camera_error), shadowOf(error).getMessage().toString());
      // The positive button on the camera error dialog finishes the activity.
      error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Readers.idle();
      assertTrue(activity.isFinishing());
    }
  }

  @Test
  public void backArrowClosesAndLeavingReleasesTheCamera() {
    for (boolean card : new boolean[] {false, true}) {
      ActivityController<MainActivity> controller = Readers.open(card, true);
      MainActivity activity = controller.get();
      Camera camera = Readers.device(activity, card);
      Readers.backArrow(activity, card).performClick();
      assertTrue(activity.isFinishing());
      // Pausing and stopping release the camera and leave no device.
      controller.pause().stop();
      assertTrue(shadowOf(camera).isReleased());
      assertNull(Readers.device(activity, card));
      // Thirty more seconds show no dialog, so the timer does not fire after leaving.
      ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
      assertNull(ShadowDialog.getLatestDialog());
    }
  }
}
