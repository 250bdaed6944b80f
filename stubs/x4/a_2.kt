package x4

/**
 * Stand-in for the camera library's camera configuration (the library is not served): the
 * selectors the camera stand-in (s4.c_2) applies when it starts. A null selector leaves the
 * camera's own setting. The positional form's last argument has a bit set for each argument, in
 * order, that takes its default instead.
 */
class a_2(
    val flashMode: Function1<*, *>? = DEFAULTS[0],
    val focusMode: Function1<*, *>? = DEFAULTS[1],
    val jpegQuality: Function1<*, *>? = DEFAULTS[2],
    val exposureCompensation: Function1<*, *>? = DEFAULTS[3],
    val frameProcessor: Function1<*, *>? = DEFAULTS[4],
    val previewFpsRange: Function1<*, *>? = DEFAULTS[5],
    val antiBandingMode: Function1<*, *>? = DEFAULTS[6],
    val sensorSensitivity: Function1<*, *>? = DEFAULTS[7],
    val pictureResolution: Function1<*, *>? = DEFAULTS[8],
    val previewResolution: Function1<*, *>? = DEFAULTS[9],
) {
    constructor(
        flashMode: Function1<*, *>?, focusMode: Function1<*, *>?, jpegQuality: Function1<*, *>?,
        exposureCompensation: Function1<*, *>?, frameProcessor: Function1<*, *>?,
        previewFpsRange: Function1<*, *>?, antiBandingMode: Function1<*, *>?,
        sensorSensitivity: Function1<*, *>?, pictureResolution: Function1<*, *>?,
        previewResolution: Function1<*, *>?, defaults: Int,
    ) : this(
        pick(defaults, 0, flashMode), pick(defaults, 1, focusMode), pick(defaults, 2, jpegQuality),
        pick(defaults, 3, exposureCompensation), pick(defaults, 4, frameProcessor),
        pick(defaults, 5, previewFpsRange), pick(defaults, 6, antiBandingMode),
        pick(defaults, 7, sensorSensitivity), pick(defaults, 8, pictureResolution),
        pick(defaults, 9, previewResolution),
    )

    /** This configuration with the update's non-null selectors in place. */
    fun with(update: c_2): a_2 = a_2(
        update.flashMode ?: flashMode, focusMode, jpegQuality,
        update.exposureCompensation ?: exposureCompensation, frameProcessor, previewFpsRange,
        antiBandingMode, sensorSensitivity, pictureResolution, previewResolution,
    )

    companion object {
        /** Flash off and no exposure compensation; the other settings stay the camera's. */
        private val DEFAULTS: Array<Function1<*, *>?> =
            arrayOf(g5.f_2(3, i5.c_2.d), null, null, g5.f_2(3, 0), null, null, null, null, null, null)

        private fun pick(defaults: Int, index: Int, value: Function1<*, *>?) =
            if (defaults shr index and 1 != 0) DEFAULTS[index] else value
    }
}
