package com.google.android.gms.internal.vision;

/**
 * Stand-in for the barcode detector's options (Play services vision needs the Play services app):
 * f = the barcode formats to look for, 0 for all.
 */
public final class o1_2 {
    public int f;
}
