/*
 * Three choices: suspend the writer, drop the oldest value, or drop the newest.
 */
package overflow;

/** What a full buffer does with a new value. */
public enum BufferOverflowPolicy {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
