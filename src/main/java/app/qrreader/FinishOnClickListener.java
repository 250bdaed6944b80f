/*
 * Dialog click handler that calls finish() on what K() returns, with owner cast to ReaderFragment
 * for kind 0 and to QrReaderFragment for any other kind; the index of the pressed button is
 * ignored.
 */
package app.qrreader;

import android.content.DialogInterface;

import y0.s_2;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final s_2 owner;

    public FinishOnClickListener(int kind, s_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((ReaderFragment) this.owner).K().finish();
                return;
            default:
                ((QrReaderFragment) this.owner).K().finish();
                return;
        }
    }
}
