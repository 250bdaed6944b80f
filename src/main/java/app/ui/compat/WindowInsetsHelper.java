/*
 * Static pass-throughs to platform window-inset APIs: building animation bounds and animations,
 * setting one inset type on a builder, and toggling the light appearance of the status and
 * navigation bars.
 */
package app.ui.compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

  public static WindowInsetsAnimation.Bounds createBounds(
      Insets lower,
      Insets upper) {
    return new WindowInsetsAnimation.Bounds(lower, upper);
  }

  public static WindowInsetsAnimation createAnimation(
      int typeMask,
      Interpolator interpolator,
      long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static void noOp() {
    // Intentionally empty.
  }

  public static void setBuilderInsets(
      WindowInsets.Builder builder,
      int typeMask,
      Insets insets) {
    builder.setInsets(typeMask, insets);
  }

  public static void setLightStatusBars(WindowInsetsController controller) {
    // The second argument is the mask of flags to change; passing the light-status flag as both
    // value and mask turns it on without touching other appearance bits.
    controller.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void clearLightStatusBars(WindowInsetsController controller) {
    // A value of 0 under the same mask clears only the light-status flag.
    controller.setSystemBarsAppearance(
        0,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void setLightNavigationBars(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }
}
