package i5;

/**
 * Stand-in for the camera library's flash mode (the library is not served): a flash mode of
 * android.hardware.Camera, d = off, f = torch.
 */
public final class c_2 {
    public static final c_2 d = new c_2("off");
    public static final c_2 f = new c_2("torch");

    public final String mode;

    public c_2(String mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).mode.equals(mode);
    }

    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
