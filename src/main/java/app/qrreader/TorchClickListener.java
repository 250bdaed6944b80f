/*
 * Click handler for QrReaderFragment buttons, with kinds the reverse of FlashClickListener. Kind 0
 * toggles the flash: it flips flashEnabled and gives the camera a configuration built with
 * ConfigSelector(6) to switch on or ConfigSelector(7) to switch off. It also sets the matching
 * flash icon through _binding. Any other kind forwards a back press to the activity's
 * OnBackPressedDispatcher.
 */
package app.qrreader;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import databinding.MainBinding;

import incm.com.leitor.dua.R;

import kotlin.jvm.internal.Intrinsics;

public final class TorchClickListener implements View.OnClickListener {
    public final int kind;
    public final QrReaderFragment fragment;

    public TorchClickListener(QrReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QrReaderFragment qrReaderFragment = this.fragment;
                // z is the target state; flashEnabled is stored last, after the camera call and
                // the icon, and a null camera skips the call while the icon still changes.
                boolean z = !qrReaderFragment.flashEnabled;
                if (z) {
                    s4.c_2 camera = qrReaderFragment.camera;
                    if (camera != null) {
                        camera.d(x4.c_2.i(new x4.c_2(null, null), new ConfigSelector(6), null, 1022));
                    }
                    MainBinding mainBinding = qrReaderFragment._binding;
                    // checkNotNull throws if _binding is null.
                    Intrinsics.checkNotNull(mainBinding);
                    mainBinding.flashButton.setImageResource(R.drawable.ic_flash_activo);
                } else {
                    s4.c_2 camera2 = qrReaderFragment.camera;
                    if (camera2 != null) {
                        camera2.d(x4.c_2.i(new x4.c_2(null, null), new ConfigSelector(7), null, 1022));
                    }
                    MainBinding mainBinding2 = qrReaderFragment._binding;
                    Intrinsics.checkNotNull(mainBinding2);
                    mainBinding2.flashButton.setImageResource(R.drawable.ic_flash_off);
                }
                qrReaderFragment.flashEnabled = z;
                return;
            }
            default: {
                ComponentActivity activity = this.fragment.g();
                if (activity != null) {
                    // A null activity or dispatcher makes the press do nothing.
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
