package x4;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's configuration update (the library is not served): the flash
 * and exposure selectors to apply to a running camera; null leaves a setting as it is.
 */
public final class c_2 {
    public final Function1 flashMode;
    public final Function1 exposureCompensation;

    public c_2(Function1 flashMode, Function1 exposureCompensation) {
        this.flashMode = flashMode;
        this.exposureCompensation = exposureCompensation;
    }

    /** A copy of base; bit 0 of defaults keeps base's flash selector, bit 3 its exposure one. */
    public static c_2 i(c_2 base, Function1 flashMode, Function1 exposureCompensation, int defaults) {
        return new c_2((defaults & 1) != 0 ? base.flashMode : flashMode,
                (defaults & 8) != 0 ? base.exposureCompensation : exposureCompensation);
    }
}
