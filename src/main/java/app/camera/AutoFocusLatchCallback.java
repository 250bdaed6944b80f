package app.camera;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;

/**
 * Adapter for the legacy {@link Camera.AutoFocusCallback} that releases a {@link CountDownLatch}
 * when the camera reports completion.
 */
public final class AutoFocusLatchCallback implements Camera.AutoFocusCallback {

  /**
   * Counted down once per autofocus report, whether or not focusing succeeded.
   */
  public final CountDownLatch latch;

  public AutoFocusLatchCallback(CountDownLatch latch) {
    this.latch = latch;
  }

  @Override
  public final void onAutoFocus(boolean success, Camera camera) {
    // Runs even when success is false, so a waiter is released on failed focus too.
    latch.countDown();
  }
}
