package i5;

/**
 * Stand-in for the camera library's focus mode (the library is not served): a focus mode of
 * android.hardware.Camera, b = fixed, c = auto, d = continuous for pictures.
 */
public final class e_2 {
    public static final e_2 b = new e_2("fixed");
    public static final e_2 c = new e_2("auto");
    public static final e_2 d = new e_2("continuous-picture");

    public final String mode;

    public e_2(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).mode.equals(mode);
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
