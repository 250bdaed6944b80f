/*
 * Click handler for ReaderFragment buttons, chosen by kind. Kind 0 hands the press to the
 * activity's OnBackPressedDispatcher. Any other kind flips ReaderFragment.flashEnabled, gives the
 * camera a configuration built with ConfigSelector(0) to switch on or ConfigSelector(1) to switch
 * off, and swaps the flash button icon to match.
 */
package app.qrreader;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import databinding.MainBinding;

import incm.com.leitor.dua.R;

import kotlin.jvm.internal.Intrinsics;

public final class FlashClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderFragment fragment;

    public FlashClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Going through the dispatcher lets any registered OnBackPressedCallback, such as
                // ListenerHolder, handle the press; with no activity nothing happens.
                ComponentActivity activity = this.fragment.g();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            }
            default: {
                ReaderFragment readerFragment = this.fragment;
                // z is the requested state; flashEnabled is written only after the camera and icon
                // are updated, so both branches still see the old value.
                boolean z = !readerFragment.flashEnabled;
                if (z) {
                    s4.c_2 camera = readerFragment.camera;
                    // With no camera, the icon and flashEnabled still change.
                    if (camera != null) {
                        camera.d(x4.c_2.i(new x4.c_2(null, null), new ConfigSelector(0), null, 1022));
                    }
                    MainBinding mainBinding = readerFragment.binding;
                    // checkNotNull throws if the binding is null.
                    Intrinsics.checkNotNull(mainBinding);
                    mainBinding.flashButton.setImageResource(R.drawable.ic_flash_activo);
                } else {
                    s4.c_2 camera2 = readerFragment.camera;
                    if (camera2 != null) {
                        camera2.d(x4.c_2.i(new x4.c_2(null, null), new ConfigSelector(1), null, 1022));
                    }
                    MainBinding mainBinding2 = readerFragment.binding;
                    Intrinsics.checkNotNull(mainBinding2);
                    mainBinding2.flashButton.setImageResource(R.drawable.ic_flash_off);
                }
                readerFragment.flashEnabled = z;
                return;
            }
        }
    }
}
