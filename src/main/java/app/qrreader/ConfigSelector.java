/*
 * A Function1 whose behaviour in invoke is chosen by the kind given to the constructor. The flash
 * kinds only null-check the Iterable they receive and return a fixed i5.c_2 constant.
 * FlashClickListener passes kind 0 to switch the flash on and kind 1 to switch it off;
 * TorchClickListener passes 6 and 7. Kinds 2, 3, 8 and 9 return the received i5.i_2 whose a() lies
 * nearest 8294400, and kinds 4 and 10 print a b5.a_2 error and return Unit. An argument of the
 * wrong type fails with ClassCastException at the cast.
 */
package app.qrreader;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSelector implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and is fixed at construction; any value not listed falls to the
     * default branch, which behaves like kind 1.
     */
    public final int kind;

    public ConfigSelector(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch first calls Intrinsics.checkNotNullParameter, which throws on a null argument,
     * so null input never produces a return value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 6 return i5.c_2.f, while kinds 1, 5, 7 and the default return i5.c_2.d.
            case 0:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.f;
            case 1:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.d;
            case 2: {
                // picks the resolution whose pixel count is closest to 3840x2160
                Iterable<i5.i_2> resolutions = (Iterable) obj;
                Intrinsics.checkNotNullParameter(resolutions, "$this$CameraConfiguration");
                // Single pass: the first element is the starting best, and a later one replaces it
                // only when strictly nearer, so on a tie the earlier element wins.
                Iterator<i5.i_2> iterator = resolutions.iterator();
                if (!iterator.hasNext()) {
                    // An empty Iterable yields null, not a fallback resolution.
                    return null;
                }
                i5.i_2 closest = iterator.next();
                int closestDistance = Math.abs(closest.a() - 8294400);
                while (iterator.hasNext()) {
                    i5.i_2 candidate = iterator.next();
                    int distance = Math.abs(candidate.a() - 8294400);
                    // Example: a() values 2073600 and 12000000 give distances 6220800 and 3705600,
                    // so the second one is returned.
                    if (distance < closestDistance) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                }
                return closest;
            }
            // Kinds 3, 8 and 9 repeat kind 2 step for step, with the same target and the same tie
            // rule.
            case 3: {
                Iterable<i5.i_2> resolutions = (Iterable) obj;
                Intrinsics.checkNotNullParameter(resolutions, "$this$CameraConfiguration");
                Iterator<i5.i_2> iterator = resolutions.iterator();
                if (!iterator.hasNext()) {
                    return null;
                }
                i5.i_2 closest = iterator.next();
                int closestDistance = Math.abs(closest.a() - 8294400);
                while (iterator.hasNext()) {
                    i5.i_2 candidate = iterator.next();
                    int distance = Math.abs(candidate.a() - 8294400);
                    if (distance < closestDistance) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                }
                return closest;
            }
            // Kinds 4 and 10 write the b5.a_2 to standard output through its toString and return
            // Unit.
            case 4: {
                b5.a_2 error = (b5.a_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                System.out.println(error);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.d;
            case 6:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.f;
            case 7:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.d;
            case 8: {
                Iterable<i5.i_2> resolutions = (Iterable) obj;
                Intrinsics.checkNotNullParameter(resolutions, "$this$CameraConfiguration");
                Iterator<i5.i_2> iterator = resolutions.iterator();
                if (!iterator.hasNext()) {
                    return null;
                }
                i5.i_2 closest = iterator.next();
                int closestDistance = Math.abs(closest.a() - 8294400);
                while (iterator.hasNext()) {
                    i5.i_2 candidate = iterator.next();
                    int distance = Math.abs(candidate.a() - 8294400);
                    if (distance < closestDistance) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                }
                return closest;
            }
            case 9: {
                Iterable<i5.i_2> resolutions = (Iterable) obj;
                Intrinsics.checkNotNullParameter(resolutions, "$this$CameraConfiguration");
                Iterator<i5.i_2> iterator = resolutions.iterator();
                if (!iterator.hasNext()) {
                    return null;
                }
                i5.i_2 closest = iterator.next();
                int closestDistance = Math.abs(closest.a() - 8294400);
                while (iterator.hasNext()) {
                    i5.i_2 candidate = iterator.next();
                    int distance = Math.abs(candidate.a() - 8294400);
                    if (distance < closestDistance) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                }
                return closest;
            }
            case 10: {
                b5.a_2 error = (b5.a_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                System.out.println(error);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 10 lands here and returns i5.c_2.d.
            default:
                Intrinsics.checkNotNullParameter((Iterable) obj, "$this$flash");
                return i5.c_2.d;
        }
    }
}
