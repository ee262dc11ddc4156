/*
 * Creates the shared Holder once, when the class is first loaded.
 */
package app.encoding;

/** Owner of the kind-0 fallback; reading {@link #instance} sets it up. */
public final class EncoderSetup {
    public static final Holder instance = new Holder();

    public static final class Holder {
    }
}
