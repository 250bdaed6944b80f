/*
 * Sets up the colors and paints for drawing a soft black shadow. The static color arrays start as
 * zeros and are not filled here, while the position arrays give stops for three- and four-stop
 * gradients.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
  public static final int[] threeStopColors = new int[3];
  public static final float[] threeStopPositions = new float[] {0.0f, 0.5f, 1.0f};
  public static final int[] fourStopColors = new int[4];
  public static final float[] fourStopPositions = new float[] {0.0f, 0.0f, 0.5f, 1.0f};

  public final Path shadowPath = new Path();
  public final Paint transparentPaint = new Paint();
  public final Paint shadowPaint = new Paint();

  public final int startColor;
  public final int midColor;
  public final int endColor;

  public final Paint cornerPaint;
  public final Paint edgePaint;

  public ShadowPainter() {
    // black with decreasing alpha for the shadow gradient stops
    startColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.27));
    // The cast truncates: 255*0.27=68.85 gives alpha 68 above, and 255*0.08=20.4 gives 20 here.
    midColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.08));
    endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(Color.BLACK, 0);

    shadowPaint.setColor(startColor);
    transparentPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // Copies cornerPaint's flags and fill style into a separate Paint, so later changes to one
    // leave the other as is.
    edgePaint = new Paint(cornerPaint);
  }
}
