/*
 * Static API-level check for branching on platform version.
 */
package app.util;

import android.os.Build;

public final class DeviceFlags {
    /** True on Android 8.0 (API 26) or newer. */
    public static boolean check() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
