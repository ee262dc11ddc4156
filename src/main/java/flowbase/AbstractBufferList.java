package flowbase;

/** Base of the value holders in package flow; S is the type of their subscriber slots. */
public abstract class AbstractBufferList<S> {
}
