package com.google.android.gms.internal.vision;

/**
 * Stand-in for a Play services holder (the vision library needs the Play services app): a pair
 * g/h. The barcode detector stand-in takes it as a frame (g its metadata, h its bitmap); the
 * library parts use it as a file and entry pair.
 */
public final class e_2 {
    public Object g;
    public Object h;

    public e_2(int kind, boolean unused) {
    }
}
