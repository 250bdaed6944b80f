/*
 * Countdown that drives a reader's popups: it runs 21 seconds with a tick each second. Each tick
 * may call the owner's showPopup, on a ReaderFragment for kind 0 and on a QrReaderFragment for
 * other kinds; onFinish does nothing.
 */
package app.qrreader;

import android.os.CountDownTimer;

import y0.s_2;

public final class WarningTimer extends CountDownTimer {
    public final int kind;
    public final s_2 owner;

    public WarningTimer(int kind, s_2 owner) {
        super(21000L, 1000L);
        this.kind = kind;
        this.owner = owner;
    }

    private final void cancelWarnings() {
    }

    private final void resetWarnings() {
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.kind) {
            case 0:
                ReaderFragment readerFragment = (ReaderFragment) this.owner;
                // count is the whole seconds left, rounded down, so 14999 ms gives 14; popups
                // appear only on ticks whose count is 14, 7 or 0.
                long count = j / 1000;
                if (count == 14 || count == 7) {
                    String string = "Por favor dirija-se a um local mais iluminado";
                    // Below 25 on currentLux, the popup's first text is the lighting advice; at 25
                    // or above, or on NaN, it is empty, while the second text is always the same
                    // hint and the third argument is false.
                    if (!(readerFragment.currentLux < 25.0f)) {
                        string = "";
                    }
                    readerFragment.showPopup(string, "Ainda não foi possível efectuar a leitura. Aponte a câmara para o código,evite reflexos e sombras e se estiver num local pouco iluminado active o flash no leitor.", false);
                    break;
                } else if (count == 0) {
                    readerFragment.showPopup("", "Ocorreu um erro na leitura do código Por favor tente novamente mais tarde.", true);
                    break;
                }
                break;
            default:
                // Same schedule for a QrReaderFragment, which reads its lux field instead.
                QrReaderFragment qrReaderFragment = (QrReaderFragment) this.owner;
                long count2 = j / 1000;
                if (count2 == 14 || count2 == 7) {
                    String string2 = "Por favor dirija-se a um local mais iluminado";
                    if (!(qrReaderFragment.lux < 25.0f)) {
                        string2 = "";
                    }
                    qrReaderFragment.showPopup(string2, "Ainda não foi possível efectuar a leitura. Aponte a câmara para o código,evite reflexos e sombras e se estiver num local pouco iluminado active o flash no leitor.", false);
                    break;
                } else if (count2 == 0) {
                    qrReaderFragment.showPopup("", "Ocorreu um erro na leitura do código Por favor tente novamente mais tarde.", true);
                    break;
                }
                break;
        }
    }
}
