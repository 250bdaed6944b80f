package app.qrreader;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ValueCallback;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import databinding.MainBinding;

import m0.s1_2;

/**
 * Callbacks for QrReaderFragment: a permission result, a decoded-code result, and a window-insets
 * listener.
 */
public final class ScanCallbacks implements ValueCallback, d.b_2, m0.m_2 {
    public final QrReaderFragment fragment;

    public ScanCallbacks(QrReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        QrReaderFragment qrReaderFragment = this.fragment;
        // A granted result starts scanning and applies the saved zoom; a refusal calls g() on the
        // object built from the fragment's view.
        if ((Boolean) obj) {
            qrReaderFragment.startScanning();
            s4.c_2 camera = qrReaderFragment.camera;
            if (camera != null) {
                camera.a(qrReaderFragment.zoomStep);
                return;
            }
            return;
        }
        View view = qrReaderFragment.K;
        if (view != null) {
            m3.k_2.f(view).g();
        }
    }

    @Override
    public void onResult() {
        QrReaderFragment qrReaderFragment = this.fragment;
        Intent intent = new Intent(qrReaderFragment.g(), ShowActivity.class);
        // Sends the decoded code, which the analyser stored in frameProcessor.g, to the result
        // screen.
        intent.putExtra("msg", (String) qrReaderFragment.frameProcessor.g);
        qrReaderFragment.R(intent);
    }

    @Override
    public s1_2 f(View view, s1_2 windowInsets) {
        i6.i_2.f(view, "view");
        e0.c_2 insets = windowInsets.a.f(647);
        i6.i_2.e(insets, "getInsets(...)");
        QrReaderFragment qrReaderFragment = this.fragment;
        MainBinding mainBinding = qrReaderFragment.binding;
        i6.i_2.c(mainBinding);
        int paddingLeft = ((ConstraintLayout) mainBinding.topBar.root).getPaddingLeft();
        MainBinding mainBinding2 = qrReaderFragment.binding;
        i6.i_2.c(mainBinding2);
        // Only the top padding grows by the inset; the other sides keep the top bar's padding.
        int top = ((ConstraintLayout) mainBinding2.topBar.root).getPaddingTop() + insets.b;
        MainBinding mainBinding3 = qrReaderFragment.binding;
        i6.i_2.c(mainBinding3);
        int paddingRight = ((ConstraintLayout) mainBinding3.topBar.root).getPaddingRight();
        MainBinding mainBinding4 = qrReaderFragment.binding;
        i6.i_2.c(mainBinding4);
        view.setPadding(paddingLeft, top, paddingRight, ((ConstraintLayout) mainBinding4.topBar.root).getPaddingBottom());
        // The insets are returned unchanged, so child views also receive them.
        return windowInsets;
    }
}
