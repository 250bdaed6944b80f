package readers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveren.leitordua.EntryPoint.Main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** Opens MainActivity on a reader with a back camera, and reads what the screens show. */
final class Readers {
  /**
   * The application of the current Robolectric test; the shadow grants below are made on it.
   */
  static final Application app = RuntimeEnvironment.getApplication();

  private Readers() {
  }

  /** MainActivity on the card reader (card) or the QR reader, with or without the camera permission. */
  static ActivityController<MainActivity> open(boolean card, boolean permitted) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    // Registers camera id 0 as facing back, so the shadow camera list is not empty when a reader
    // looks for a back camera.
    ShadowCamera.addCameraInfo(0, info);
    if (permitted) {
      shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    } else {
      shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
    }
    // "showUniqode" true picks the card reader and false the QR reader, the same extra the menu's
    // two buttons send.
    Intent intent = new Intent(app, MainActivity.class).putExtra("showUniqode", card);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    // Runs the work posted during setup before the caller inspects the screens.
    idle();
    return controller;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The open camera device of a reader's camera, or null. */
  static Camera device(MainActivity activity, boolean card) {
    s4.c_2 camera = card ? activity.leitorFragment.camera : activity.leitorQrFragment.camera;
    return camera.camera;
  }

  static ImageView flashButton(MainActivity activity, boolean card) {
    return (card ? activity.leitorFragment.binding : activity.leitorQrFragment._binding).flashButton;
  }

  static View backArrow(MainActivity activity, boolean card) {
    return (card ? activity.leitorFragment.binding : activity.leitorQrFragment._binding).topBar.backButton;
  }

  static boolean shows(ImageView view, int drawable) {
    Bitmap expected = BitmapFactory.decodeResource(app.getResources(), drawable);
    // Compares pixels, not drawable identity. It throws ClassCastException if the view holds
    // anything but a BitmapDrawable.
    return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
  }

  /** Whether a TextView under root shows the text. */
  static boolean showsText(View root, String text) {
    // Depth-first. Only a whole, exact text match counts, and the first match ends the search.
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
      return true;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        if (showsText(((ViewGroup) root).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** An NV21 frame of the preview size: the grey levels given (row by row), chroma neutral. */
  static byte[] frame(Camera camera, byte[] luma) {
    Camera.Size size = camera.getParameters().getPreviewSize();
    // NV21 is one luma byte per pixel plus half as many chroma bytes. For example, 640x480 gives
    // 307200 + 153600 = 460800 bytes.
    byte[] nv21 = new byte[size.width * size.height * 3 / 2];
    // A luma array shorter than width*height leaves the rest of the rows at 0. Bytes past
    // width*height are overwritten by the chroma fill, and an array longer than the frame throws.
    System.arraycopy(luma, 0, nv21, 0, luma.length);
    // 128 is the zero point of the unsigned U and V samples, so the frame carries no colour.
    java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
    return nv21;
  }
}
