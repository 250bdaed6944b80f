package v4;

/**
 * Stand-in for the camera library's lens position (the library is not served): the facing of an
 * android.hardware.Camera, b = back.
 */
public final class b_2 {
    public static final b_2 b = new b_2(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK);

    public final int facing;

    public b_2(int facing) {
        this.facing = facing;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).facing == facing;
    }

    @Override
    public int hashCode() {
        return facing;
    }
}
