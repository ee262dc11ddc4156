package flow;

/** A value stream that takes new values without suspending. */
public interface Emitter<T> {
    /** Emits value; true when it was taken. */
    boolean offer(T value);
}
