package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for the camera library's preview view (the library is not served): the camera's preview surface. */
public class CameraView extends SurfaceView {
    /**
     * Fotoapparat's CameraView is a FrameLayout holding a TextureView, while this one is a bare
     * SurfaceView.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
