package b5;

/** Stand-in for the camera library's camera exception (the library is not served). */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
