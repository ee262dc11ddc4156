package core;

/** The one value that carries no data, passed when only the event matters. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
