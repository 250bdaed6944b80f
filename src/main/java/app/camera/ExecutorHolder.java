/*
 * Provides three independent single-thread executors and a Handler on the main looper, all created
 * once when the class initializes; tasks on any one executor run one at a time in submission
 * order.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared single-thread executors and a main-thread handler. */
public abstract class ExecutorHolder {

  public static final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();

  public static final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
}
