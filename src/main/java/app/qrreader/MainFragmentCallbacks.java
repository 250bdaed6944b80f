/*
 * Gathers three callbacks for one ReaderFragment. The Boolean result either starts reading or
 * shows a camera_permission Snackbar, the value callback stops reading and opens ShowActivity with
 * the scanned text, and the insets listener pads the top bar. Each callback reads the fragment's
 * fields directly.
 */
package app.qrreader;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveren.leitordua.ShowPage.Main.ShowActivity;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.snackbar.Snackbar;
import databinding.MainBinding;
import callback.ValueCallback;
import s4.c_2;

import incm.com.leitor.dua.R;

public final class MainFragmentCallbacks implements ValueCallback, ActivityResultCallback<Boolean>, OnApplyWindowInsetsListener {
    public final ReaderFragment fragment;

    @Override
    public void onActivityResult(Boolean result) {
        Boolean value = (Boolean) result;
        ReaderFragment reader = this.fragment;
        // The result is unboxed here, so a null result would throw a NullPointerException. When
        // true, reading starts, and only if camera is set is it passed reader.zoomStep.
        if (value) {
            reader.startReading();
            c_2 camera = reader.camera;
            if (camera != null) {
                camera.a(reader.zoomStep);
            }
        } else {
            // A Snackbar needs a view to attach to; when reader.K is null, no message is shown.
            View rootView = reader.K;
            if (rootView != null) {
                Snackbar.make(rootView, R.string.camera_permission, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResult() {
        ReaderFragment reader = this.fragment;
        // Reading stops and exposureStep returns to 0 before the intent is built.
        reader.stopReading();
        reader.exposureStep = 0;
        Intent intent = new Intent(reader.g(), ShowActivity.class);
        // ShowActivity receives the scanned value under the extra key "msg".
        intent.putExtra("msg", reader.scanResult.value);
        reader.R(intent);
    }

    // Keeps the header's padding and adds the top inset to it
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        // 647 selects the inset types requested. Only the top value is used below, so left,
        // right and bottom insets are ignored.
        Insets systemBars = insets.getInsets(647);
        ReaderFragment reader = this.fragment;
        MainBinding binding = reader.binding;
        int leftElement = ((ConstraintLayout) binding.topBar.root).getPaddingLeft();

        binding = this.fragment.binding;
        // Only the top padding grows: a top inset of 24 with existing top padding 8 gives 32.
        int top = systemBars.top + ((ConstraintLayout) binding.topBar.root).getPaddingTop();

        binding = this.fragment.binding;
        int right = ((ConstraintLayout) binding.topBar.root).getPaddingRight();

        binding = this.fragment.binding;
        int bottom = ((ConstraintLayout) binding.topBar.root).getPaddingBottom();
        // The padding is read from binding.topBar.root but applied to the view passed to the
        // listener.
        view.setPadding(leftElement, top, right, bottom);

        // Returning the insets unchanged leaves them unconsumed, so they still reach other views.
        return insets;
    }

    public MainFragmentCallbacks(ReaderFragment fragment) {

        this.fragment = fragment;
    }

}
