package subscriber;

/** A waiting subscriber, resumed with a value once one is available. */
public interface Subscriber {
    void resume(Object value);
}
