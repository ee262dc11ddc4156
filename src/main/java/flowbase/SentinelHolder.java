/*
 * One shared Sentinel instance that holders store when the value is null.
 */
package flowbase;

import symbol.Sentinel;

public final class SentinelHolder {
    /** Stored in place of null, so that a stored null can be told from no value. */
    public static final Sentinel NULL_MARKER = new Sentinel();
}
