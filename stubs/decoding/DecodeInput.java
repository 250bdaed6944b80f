package decoding;

/** Stand-in for the camera library's configuration: the flash mode it asks for. */
public class DecodeInput {
    public String flashMode;
}
