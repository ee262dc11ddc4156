/*
 * Checks ArrayUtils.contains on int arrays, and checks the DeviceUtils feature checks against
 * system features set on Robolectric's package manager.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesUtilTest {

    @Test
    public void containsFindsOnlyMembers() {
        // 4 lies between the members 3 and 8 but is not one of them, so only an exact match
        // counts.
        assertTrue(ArrayUtils.contains(new int[]{3, 5, 8}, 5));
        assertFalse(ArrayUtils.contains(new int[]{3, 5, 8}, 4));
    }

    @Test
    public void aWatchIsSeenButIsNoChinaWearDeviceFromAndroidO() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        shadowOf(context.getPackageManager()).setSystemFeature("cn.google", true);
        // Both static fields are cleared first so that the checks read the features set just above
        // and not a value left by an earlier test.
        DeviceUtils.watchCache = null;
        DeviceUtils.googleCache = null;
        assertTrue(DeviceUtils.isWatch(context));
        assertFalse(DeviceUtils.isGoogleDevice(context));
    }
}
