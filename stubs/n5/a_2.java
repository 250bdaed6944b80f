package n5;

/** Stand-in for the camera library's preview frame (the library is not served): a = size, b = NV21 bytes. */
public final class a_2 {
    /**
     * Fotoapparat's Frame also carries the image rotation; this one has none.
     */
    public final i5.i_2 a;
    public final byte[] b;

    public a_2(i5.i_2 size, byte[] image) {
        this.a = size;
        this.b = image;
    }
}
