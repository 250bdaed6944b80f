/*
 * Static pass-through that sets an Outline's shape to a Path.
 */
package app.ui.compat;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {

  public static void setOutlinePath(Outline outline, Path path) {
    outline.setPath(path);
  }
}
