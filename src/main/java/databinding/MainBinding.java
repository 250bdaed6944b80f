/*
 * Holds a reader screen's views as its fragment passes them in: the camera preview, the flash
 * button, the focus marker and the top bar, which reuses the shared header binding. Nothing is
 * looked up or checked here.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

/** Binding of a reader's layout (fragment_leitor, fragment_leitor_qr): camera, flash, focus and header. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final CameraView cameraView;
    public final ImageView flashButton;
    public final FocusView focusView;
    public final FragHeaderBinding topBar;

    public MainBinding(ConstraintLayout root, CameraView cameraView, ImageView flashButton,
            FocusView focusView, FragHeaderBinding topBar) {
        this.root = root;
        this.cameraView = cameraView;
        this.flashButton = flashButton;
        this.focusView = focusView;
        this.topBar = topBar;
    }
}
