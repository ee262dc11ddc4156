/*
 * Checks that both fallback encoders refuse any value by throwing an EncoderException whose
 * message names the value's fully qualified runtime class, here a boxed Integer and a String.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import encoders.EncoderException;
import encoders.EncodingOutput;
import encodingdefaults.EncoderDefaults;

public class LibraryPiecesEncoderTest {

    @Test
    public void fallbackNamesTheTypeItCannotEncode() {
        // The output is an empty anonymous EncodingOutput, because the expected result is the
        // exception and not anything written to it.
        EncodingOutput output = new EncodingOutput() { };
        EncoderException json = assertThrows(EncoderException.class,
                () -> EncoderDefaults.Holder.fallbackEncoder.encode(42, output));
        assertEquals("Couldn't find encoder for type java.lang.Integer", json.getMessage());
        EncoderException proto = assertThrows(EncoderException.class,
                () -> FallbackEncoder.zeroKindInstance.encode("text", output));
        assertEquals("Couldn't find encoder for type java.lang.String", proto.getMessage());
    }
}
