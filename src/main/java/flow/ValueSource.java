/*
 * Read side of a value holder, which MutableValue extends with writes.
 */
package flow;

/** A holder of a current value that can be read at any time. */
public interface ValueSource<T> {
    T getValue();
}
