/*
 * Two static connectivity checks of different strictness; both catch any exception and return
 * false.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state checks made before a request is sent. */
public class NetworkUtil {

    // True when the system reports an active network; any failure to ask counts as none.
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // An active network counts here even if it has not finished connecting.
            return cm.getActiveNetworkInfo() != null;
        } catch (Exception e) {
            return false;
        }
    }

    // True when the active network is connected now.
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Stricter than isNetworkAvailable: the active network must also report that it is
            // connected.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
