package a4;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.e_2;
import com.google.android.gms.internal.vision.o2_2;

/** Stand-in for the barcode detector's public face (Play services vision needs the Play services app). */
public final class d_2 {
    public final o2_2 detector;

    public d_2(int kind, o2_2 detector) {
        this.detector = detector;
    }

    /** The barcodes in the frame. */
    public SparseArray t(e_2 frame) {
        return detector.detect(frame);
    }
}
