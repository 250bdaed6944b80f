package g5;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's selectors (the library is not served). Given what the camera
 * supports, kind 2 returns what the first of its selectors that finds something picks, any other
 * kind returns its value when the camera supports it; null when nothing fits.
 */
public final class f_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object value;

    public f_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object available) {
        if (kind == 2) {
            for (Object selector : (Object[]) value) {
                Object picked = ((Function1) selector).invoke(available);
                if (picked != null) {
                    return picked;
                }
            }
            return null;
        }
        for (Object candidate : (Iterable<?>) available) {
            if (candidate.equals(value)) {
                return value;
            }
        }
        return null;
    }
}
