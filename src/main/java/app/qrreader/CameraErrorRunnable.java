package app.qrreader;

import android.app.AlertDialog;

import incm.com.leitor.dua.R;

import y0.s_2;

/**
 * A reader's camera error (kind 6 the card reader, 7 the QR reader): a dialog whose OK closes the
 * screen.
 */
public final class CameraErrorRunnable implements Runnable {
    public final int kind;
    public final s_2 fragment;

    public CameraErrorRunnable(int kind, s_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Not cancelable, so OK is the only way out. Kind 6 maps to finisher kind 0 and any other
        // kind to 1; L() throws once detached.
        new AlertDialog.Builder(fragment.L())
                .setMessage(R.string.camera_error)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new FinishOnClickListener(kind == 6 ? 0 : 1, fragment))
                .show();
    }
}
