package bars

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// The splash screen's edge-to-edge system bars, on androidx.core's window APIs.

/** The navigation bar's default scrims in light and in dark mode. */
object Scrims {
    /**
     * Light is white at alpha 0xe6 (230 of 255, about 90%); dark is grey 0x1b at alpha 0x80 (128
     * of 255, about half).
     */
    @JvmField val light = Color.argb(0xe6, 0xff, 0xff, 0xff)
    @JvmField val dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** Tells whether resources are in night mode; DEFAULT reads their configuration. */
fun interface DarkModeDetector {
    fun detect(resources: Resources): Boolean

    companion object {
        /**
         * Only uiMode's night bits are read; an undefined night mode counts as light.
         */
        @JvmField val DEFAULT = DarkModeDetector {
            (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

/** A system bar's style: its scrim colour in light and in dark mode. */
class BarStyle(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: DarkModeDetector) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}

/** Draws the window behind both system bars and styles them. */
interface BarStyler {
    fun apply(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
              statusBarIsDark: Boolean, navigationBarIsDark: Boolean)
}

/** Below API 26 the navigation bar's icons stay light, so it always takes the dark scrim. */
class BarStylerLegacy : BarStyler {
    override fun apply(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        // Content draws under both bars, so the colours set next act as scrims over it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        // navigationBarIsDark is not read here; the scrim is always the dark one.
        window.navigationBarColor = navigationBarStyle.darkScrim
        // Only the status bar's icons are set: a light appearance means dark icons, hence the
        // negation.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }
}

/**
 * From API 26 the navigation bar's icons can be dark, so it takes the scrim of its own mode.
 */
open class BarStylerApi26 : BarStyler {
    override fun apply(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

/** From API 29 the system adds no contrast scrim of its own behind the status bar. */
class BarStylerApi29 : BarStylerApi26() {
    override fun apply(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        // super runs first, so both contrast flags are applied after the colours and icons.
        super.apply(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        // The status bar keeps exactly the scrim set above; the system may still add contrast to
        // the navigation bar.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}
