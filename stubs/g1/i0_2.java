package g1;

/** Stand-in for a detector frame's metadata (Play services vision needs the Play services app): a = width, b = height. */
public final class i0_2 {
    public int a;
    public int b;
}
