package logging;

import android.util.Log;

import java.util.Locale;

/** Stand-in for ReLinker's log call (an instance method there): formats and logs at debug level. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }
}
