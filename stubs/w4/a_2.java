package w4;

import kotlin.jvm.functions.Function0;

/** Stand-in for the camera library's executor operation: a whether it may be cancelled, b its work. */
public class a_2 {
    public boolean a;
    public Function0<?> b;
}
