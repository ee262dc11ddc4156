/*
 * Adds two writes to a readable value: setValue and the non-suspending tryEmit.
 */
package flow;

/** A {@link ValueSource} whose value can also be replaced. */
public interface MutableValue<T> extends ValueSource<T> {
    void setValue(T value);

    /** Replaces the value without suspending; true when it was taken. */
    boolean tryEmit(T value);
}
