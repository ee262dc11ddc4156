package encoders;

/** Where a {@link ValueEncoder} writes its value. */
public interface EncodingOutput {
}
