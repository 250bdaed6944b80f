/*
 * Handles the buttons of a reader's dialog: the dialog is dismissed, then closeActivity decides
 * between calling finish() on K() and resuming the scan. Resuming calls camera.b(), restarts the
 * timer and reopens the flag that FrameAnalyzer checks. That flag is isCameraActive for a
 * ReaderFragment owner (kind 0) and scanning for a QrReaderFragment owner (other kinds).
 */
package app.qrreader;

import android.os.CountDownTimer;
import android.view.View;

import y0.s_2;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final s_2 owner;
    /**
     * Fixed per button: true closes the screen, false retries the scan.
     */
    public final boolean closeActivity;

    public RetryClickListener(s_2 owner, boolean closeActivity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.closeActivity = closeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReaderFragment readerFragment = (ReaderFragment) this.owner;
                readerFragment.getDialog().dismiss();
                if (this.closeActivity) {
                    readerFragment.K().finish();
                } else {
                    // If camera.b() throws, showCameraError runs and the method returns, so the
                    // timer is not restarted and the flag is not set; a null camera skips the call
                    // but still resumes.
                    try {
                        s4.c_2 camera = readerFragment.camera;
                        if (camera != null) {
                            camera.b();
                        }
                    } catch (Exception e) {
                        readerFragment.showCameraError();
                        return;
                    }
                    CountDownTimer countDownTimer = readerFragment.timer;
                    if (countDownTimer != null) {
                        // CountDownTimer.start counts again from the full length, which is 21
                        // seconds for a WarningTimer.
                        countDownTimer.start();
                    }
                    // This reopens the isCameraActive check at the top of the kind 0 branch in
                    // FrameAnalyzer.
                    readerFragment.isCameraActive = true;
                }
                return;
            }
            default: {
                QrReaderFragment qrReaderFragment = (QrReaderFragment) this.owner;
                qrReaderFragment.getDialog().dismiss();
                if (this.closeActivity) {
                    qrReaderFragment.K().finish();
                } else {
                    try {
                        s4.c_2 camera = qrReaderFragment.camera;
                        if (camera != null) {
                            camera.b();
                        }
                    } catch (Exception e) {
                        qrReaderFragment.showCameraError();
                        return;
                    }
                    CountDownTimer countDownTimer = qrReaderFragment.timer;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    // This reopens the scanning gate of the QrReaderFragment branch in
                    // FrameAnalyzer.
                    qrReaderFragment.scanning = true;
                }
                return;
            }
        }
    }
}
