/*
 * One object per QrReaderFragment serves three callbacks. It handles the camera permission result,
 * opens ShowActivity with a decoded code as the ValueCallback, and pads a view from the top bar's
 * padding plus the top inset as the window-insets listener.
 */
package app.qrreader;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ValueCallback;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import databinding.MainBinding;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.Snackbar;

import incm.com.leitor.dua.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCallbacks implements ValueCallback, ActivityResultCallback<Boolean>, OnApplyWindowInsetsListener {
    public final QrReaderFragment fragment;

    public ScanCallbacks(QrReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean obj) {
        QrReaderFragment qrReaderFragment = this.fragment;
        // A granted result starts scanning and applies the saved zoom; a refusal shows a snackbar
        // on the fragment's view.
        if ((Boolean) obj) {
            // startScanning runs before zoomStep is passed to camera.a, so the zoom is applied
            // only when camera is non-null at that point.
            qrReaderFragment.startScanning();
            s4.c_2 camera = qrReaderFragment.camera;
            if (camera != null) {
                camera.a(qrReaderFragment.zoomStep);
                return;
            }
            return;
        }
        View view = qrReaderFragment.K;
        // With no view, the refusal passes without a message.
        if (view != null) {
            Snackbar.make(view, R.string.camera_permission, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResult() {
        QrReaderFragment qrReaderFragment = this.fragment;
        // When this object is scanResult.callback, FrameAnalyzer calls onResult right after
        // storing the code, so the extra carries the fresh value; g() serves as the Intent's
        // context.
        Intent intent = new Intent(qrReaderFragment.g(), ShowActivity.class);
        // Sends the decoded code, which the analyser stored in scanResult, to the result
        // screen.
        intent.putExtra("msg", qrReaderFragment.scanResult.value);
        qrReaderFragment.R(intent);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the insets for type mask 647 count here.
        androidx.core.graphics.Insets insets = windowInsets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        QrReaderFragment qrReaderFragment = this.fragment;
        MainBinding mainBinding = qrReaderFragment._binding;
        Intrinsics.checkNotNull(mainBinding);
        int paddingLeft = ((ConstraintLayout) mainBinding.topBar.root).getPaddingLeft();
        MainBinding mainBinding2 = qrReaderFragment._binding;
        Intrinsics.checkNotNull(mainBinding2);
        // Left, right and bottom copy the top bar's padding, while top adds the inset; for
        // example, a top padding of 8 px and an inset of 24 px give 32 px.
        int top = ((ConstraintLayout) mainBinding2.topBar.root).getPaddingTop() + insets.top;
        MainBinding mainBinding3 = qrReaderFragment._binding;
        Intrinsics.checkNotNull(mainBinding3);
        int paddingRight = ((ConstraintLayout) mainBinding3.topBar.root).getPaddingRight();
        MainBinding mainBinding4 = qrReaderFragment._binding;
        Intrinsics.checkNotNull(mainBinding4);
        // The padding goes on the view passed in, while the values come from topBar.root through
        // _binding, which must be non-null or checkNotNull throws.
        view.setPadding(paddingLeft, top, paddingRight, ((ConstraintLayout) mainBinding4.topBar.root).getPaddingBottom());
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets;
    }
}
