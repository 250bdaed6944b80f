package app.qrreader;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import d.b_2;
import e0.c_2;
import m0.m_2;
import m0.s1_2;
import m3.k_2;
import i4.MainBinding;
import n4.ValueCallback;
import s4.BooleanCallback;

/**
 * One object for three callbacks of ReaderFragment: the boolean result, showing the result page,
 * and window insets for the header.
 */
public final class MainFragmentCallbacks implements ValueCallback, b_2, m_2 {
    public final ReaderFragment fragment;

    @Override
    public void a(Object result) {
        Boolean value = (Boolean) result;
        ReaderFragment reader = this.fragment;
        if (value) {
            reader.startReading();
            BooleanCallback camera = reader.camera;
            // The camera callback can be null, for example before the camera is bound; in that
            // case the zoom is skipped and reading still starts.
            if (camera != null) {
                camera.accept(reader.zoomStep);
            }
        } else {
            View rootView = reader.K;
            if (rootView != null) {
                k_2.f(rootView).g();
            }
        }
    }

    @Override
    public void onShowPage() {
        ReaderFragment reader = this.fragment;
        // Reading is stopped and the pending count reset before leaving, so no more scans are
        // handled while the result page opens.
        reader.stopReading();
        reader.pendingRequests = 0;
        Intent intent = new Intent(reader.g(), ShowActivity.class);
        // The scanned data is passed to ShowActivity under the extra key "msg"; ShowActivity must
        // read the same key.
        intent.putExtra("msg", (String) reader.touchHandler.data);
        reader.R(intent);
    }

    // Keeps the header's padding and adds the top inset to it
    @Override
    public s1_2 f(View view, s1_2 insets) {

        // 647 selects the inset types requested. Only the top value b is used below, so left,
        // right and bottom insets are ignored.
        c_2 systemBars = insets.a.f(647);
        ReaderFragment reader = this.fragment;
        MainBinding binding = reader.binding;
        int leftElement = ((ConstraintLayout) binding.layout.root).getPaddingLeft();

        binding = this.fragment.binding;
        // The top inset is added to the header's own padding. For example, padding 16 with a 24
        // inset gives 40. Because the current padding is read each time, a repeated dispatch adds
        // the inset again, unless the padding was reset.
        int top = systemBars.b + ((ConstraintLayout) binding.layout.root).getPaddingTop();

        binding = this.fragment.binding;
        int right = ((ConstraintLayout) binding.layout.root).getPaddingRight();

        binding = this.fragment.binding;
        int bottom = ((ConstraintLayout) binding.layout.root).getPaddingBottom();
        view.setPadding(leftElement, top, right, bottom);

        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    public MainFragmentCallbacks(ReaderFragment fragment) {

        this.fragment = fragment;
    }

}
