package unnamed;

/**
 * A number with the value it goes with. In a QR version's table it is the EC codewords per block
 * with the EcBlock[] of one level; while decoding, the data codewords of a block with its bytes.
 */
public final class EncoderBuilder {
    public final int number;
    public final Object value;
    /** Where the result is cached, when one is. */
    public Object host;

    public EncoderBuilder(int number, Object value) {
        this.number = number;
        this.value = value;
    }
}
