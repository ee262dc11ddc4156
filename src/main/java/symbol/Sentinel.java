package symbol;

/** A unique marker object, compared by identity. */
public final class Sentinel {
}
