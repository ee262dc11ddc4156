/*
 * Contract for encoders; the output parameter is untyped, plain Object.
 */
package encoders;

/** Writes a value of type T to an output. */
public interface ValueEncoder<T> {
    void encode(T value, Object output);
}
