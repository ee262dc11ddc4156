/*
 * Linear scan reporting whether an int array holds a value.
 */
package app.util;

@Deprecated
public final class ArrayUtils {

	public static boolean contains(int[] array, int searchInt) {
		for (int val : array) {
			if (val == searchInt) return true;
		}
		return false;
	}
}
