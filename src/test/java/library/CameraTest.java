/*
 * Robolectric tests for the camera controller's suspend steps and its executors, run against a
 * shadow camera opened fresh before each test. Each continuation is built and its fields are
 * filled by hand, then invokeSuspend is called once to run the step directly.
 */
package library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.*;
import java.util.concurrent.*;

import app.camera.*;
import decoding.DecodeInput;
import execution.ExecutionTarget;
import focus.FocusLock;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  private Camera camera;
  private CameraController controller;

  @Before
  public void openCamera() {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    camera = Camera.open(0);
    // The shadow camera supports only the off and torch flash modes and one focus area, which the
    // decode and focus tests rely on.
    Camera.Parameters parameters = camera.getParameters();
    shadowOf(parameters).setSupportedFlashModes("off", "torch");
    shadowOf(parameters).setMaxNumFocusAreas(1);
    camera.setParameters(parameters);
    controller = new CameraController(camera);
  }

  @Test
  public void decodeResumesWithTheSavedConfiguration() throws Throwable {
    DecodeContinuation continuation = new DecodeContinuation(new FrameDecoder(controller), null);
    continuation.input = new DecodeInput();
    continuation.input.flashMode = "torch";
    assertEquals("torch", ((ExecutionTarget) continuation.invokeSuspend(null)).flashMode);
    // red-eye is not among the supported flash modes, so the configuration falls back to off.
    continuation.input.flashMode = "red-eye";
    assertEquals("off", ((ExecutionTarget) continuation.invokeSuspend(null)).flashMode);
  }

  @Test
  public void executeResumesIntoUpdatingTheParameters() {
    ExecuteContinuation continuation = new ExecuteContinuation(controller, null);
    continuation.controller = controller;
    continuation.target = new ExecutionTarget();
    continuation.target.flashMode = "torch";
    continuation.invokeSuspend(null);
    // The step keeps the target as the controller's parameters and pushes its flash mode to the
    // camera.
    assertSame(continuation.target, controller.parameters);
    assertEquals("torch", camera.getParameters().getFlashMode());
  }

  @Test
  public void focusAndParametersResumeIntoSettingTheFocusAreas() {
    FocusContinuation focus = new FocusContinuation(controller, null);
    focus.controller = controller;
    focus.focusLock = new FocusLock();
    focus.focusLock.area = new Rect(-100, -100, 100, 100);
    focus.invokeSuspend(null);
    // The focus lock's area becomes the camera's only focus area.
    assertEquals(focus.focusLock.area, camera.getParameters().getFocusAreas().get(0).rect);

    ParametersContinuation parameters = new ParametersContinuation(controller, null);
    parameters.camera = camera;
    parameters.parameters = camera.getParameters();
    parameters.values = Collections.singletonList(new Camera.Area(new Rect(0, 0, 50, 50), 1000));
    parameters.invokeSuspend(null);
    assertEquals(new Rect(0, 0, 50, 50), camera.getParameters().getFocusAreas().get(0).rect);
  }

  @Test
  public void autoFocusReleasesTheLatchEvenOnFailure() {
    CountDownLatch latch = new CountDownLatch(1);
    // A failed focus still counts the latch down, so a thread waiting on it is not left blocked.
    new AutoFocusLatchCallback(latch).onAutoFocus(false, camera);
    assertEquals(0, latch.getCount());
  }

  @Test
  public void executorsRunInOrderAndTheHandlerPostsToTheMainLooper() throws Exception {
    List<Integer> order = new ArrayList<>();
    ExecutorHolder.workerExecutor.execute(() -> order.add(0));
    // Waiting on the second task makes sure both worker tasks have run before the main looper is
    // idled. The expected order also needs the worker to run tasks in the order they were
    // submitted.
    ExecutorHolder.workerExecutor.submit(() -> order.add(1)).get(5, TimeUnit.SECONDS);
    ExecutorHolder.mainHandler.post(() -> order.add(2));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(0, 1, 2), order);
  }
}
