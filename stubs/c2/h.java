package c2;

import kotlin.jvm.functions.Function1;

/** Stand-in for the camera library's selector functions (the library is not served). */
public final class h {
    private h() {
    }

    /** Picks the preview frame-rate range ({min, max}) with the highest maximum, then minimum. */
    public static Function1<Iterable<int[]>, int[]> V() {
        return ranges -> {
            int[] best = null;
            for (int[] range : ranges) {
                if (best == null || range[1] > best[1] || (range[1] == best[1] && range[0] > best[0])) {
                    best = range;
                }
            }
            return best;
        };
    }
}
