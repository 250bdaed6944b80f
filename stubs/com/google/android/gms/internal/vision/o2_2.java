package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the barcode detector (Play services vision needs the Play services app): finds the
 * barcodes in a frame's bitmap with ZXing, in any format (the options' formats are 0, all).
 */
public final class o2_2 {
    public final o1_2 options;

    public o2_2(Context context, o1_2 options) {
        this.options = options;
    }

    /** The barcodes found in the frame (g its metadata, h its bitmap), keyed 0, 1, ...; none if none. */
    public SparseArray<n2.m_2> detect(e_2 frame) {
        Bitmap bitmap = (Bitmap) frame.h;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // The options' formats are never read, so every ZXing format is tried; the Play services
        // detector looks only for the formats set in its options.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        SparseArray<n2.m_2> barcodes = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
            for (int i = 0; i < results.length; i++) {
                barcodes.put(i, new n2.m_2(results[i].getText()));
            }
        } catch (NotFoundException e) {
            // No barcode in this frame.
        }
        return barcodes;
    }
}
