package i5;

/**
 * Stand-in for the camera library's anti-banding mode (the library is not served): an
 * anti-banding mode of android.hardware.Camera, b = 50 Hz, c = auto, d = 60 Hz, e = none.
 */
public final class a_2 {
    public static final a_2 b = new a_2("50hz");
    public static final a_2 c = new a_2("auto");
    public static final a_2 d = new a_2("60hz");
    public static final a_2 e = new a_2("off");

    public final String mode;

    public a_2(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).mode.equals(mode);
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
