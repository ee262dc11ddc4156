/*
 * Thin static wrapper over ContextCompat.checkSelfPermission that returns its int result
 * unchanged, for the caller to compare against PERMISSION_GRANTED.
 */
package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission state for the Dexter flow: 0 (PERMISSION_GRANTED) lets the caller pick at once, any
 * other value sends it through the Dexter request first.
 */
public final class Permissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
