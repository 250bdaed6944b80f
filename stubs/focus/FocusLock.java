package focus;

import android.graphics.Rect;

/** Stand-in for the camera library's focal request: the area to focus on, in camera coordinates. */
public class FocusLock {
    public Rect area;
}
