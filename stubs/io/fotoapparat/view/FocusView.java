package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the camera library's focus view (the library is not served): a plain layer over the preview. */
public class FocusView extends FrameLayout {
    /**
     * There is no tap handling here, whereas Fotoapparat's FocusView turns taps into focal points.
     */
    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
