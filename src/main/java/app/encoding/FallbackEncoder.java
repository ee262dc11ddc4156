/*
 * Rejects every value it is given by throwing an EncoderException that names the value's class.
 * Kind 0 and every other kind take separate switch branches, but both end in the same exception.
 */
package app.encoding;

import encoders.EncoderException;
import encoders.EncodingOutput;
import encoders.ValueEncoder;
import encodingdefaults.EncoderDefaults;

// Used when no encoder is registered for a type: every kind fails with an exception.
public final class FallbackEncoder implements ValueEncoder {
    /**
     * Shared instances: kind 0 takes case 0, and kind 1, like any value other than 0, takes the
     * default branch.
     */
    public static final FallbackEncoder zeroKindInstance = new FallbackEncoder(0);
    public static final FallbackEncoder oneKindInstance = new FallbackEncoder(1);
    public final int kind;


    @Override
    public final void encode(Object message, Object output) {
        switch (kind) {
            default:
                // The cast runs before the throw, so an output that is not an EncodingOutput fails
                // with ClassCastException instead.
                final EncodingOutput encoder = (EncodingOutput) output;

                ValueEncoder<Object> fallback = EncoderDefaults.Holder.fallbackEncoder;
                // A null message fails at getClass with NullPointerException before the message
                // text is built.
                throw new EncoderException("Couldn't find encoder for type " + message.getClass().getCanonicalName());
            case 0:
                final EncodingOutput builder = (EncodingOutput) output;

                EncoderSetup.Holder setup = EncoderSetup.instance;
                throw new EncoderException("Couldn't find encoder for type " + message.getClass().getCanonicalName());
        }

    }

    public FallbackEncoder(int kind) {
        super();
        this.kind = kind;
    }


}
