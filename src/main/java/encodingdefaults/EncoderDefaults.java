/*
 * The nested Holder class delays reading FallbackEncoder.oneKindInstance until Holder is first
 * used.
 */
package encodingdefaults;

import app.encoding.FallbackEncoder;
import encoders.ValueEncoder;

public final class EncoderDefaults {
    public static final class Holder {
        /** Used for a type that has no encoder of its own. */
        public static final ValueEncoder<Object> fallbackEncoder = FallbackEncoder.oneKindInstance;
    }
}
