package i5;

/** Stand-in for the camera library's resolution (the library is not served): a = width, b = height. */
public final class i_2 {
    public final int a;
    public final int b;

    public i_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** The pixel count. */
    public int a() {
        return a * b;
    }
}
