/*
 * Checks device features through PackageManager and keeps each answer in a static Boolean, where
 * null means not yet asked.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class DeviceUtils {

    public static Boolean googleCache;
    public static Boolean watchCache;

    // Declared but never read or written here
    public static Boolean extraFeatureCache;
    public static Boolean spareFeatureCache;

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isGoogleDevice(@NonNull final Context context) {
        // Returns true only on a watch with the "cn.google" feature and DeviceFlags.check() false.
        // The feature lookup runs only for watches.
        if (DeviceUtils.isWatch(context)) {
            if (googleCache == null) {
                final PackageManager pm = context.getPackageManager();
                googleCache = pm.hasSystemFeature("cn.google");
            }
            if (googleCache && !DeviceFlags.check()) {
                return true;
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public static boolean isWatch(@NonNull final Context context) {
        final PackageManager pm = context.getPackageManager();
        // Filled on the first call with whichever context is passed; later calls return the stored
        // answer without querying.
        if (watchCache == null) {
            watchCache = pm.hasSystemFeature("android.hardware.type.watch");
        }
        return watchCache;
    }
}
