package unnamed;

/**
 * A QR version's layout: its number, the centres of its alignment patterns, its codeword count
 * and, for each EC level (L, M, Q, H), the EC codewords per block with the EcBlock[] of its blocks.
 * The table holds versions 1 to 6, the symbols up to 41 modules that carry no version information.
 */
public final class QrVersion {
    public final int number;
    public final int[] alignmentCenters;
    public final int totalCodewords;
    public final EncoderBuilder[] ecBlocksByLevel;

    private static final QrVersion[] VERSIONS = {
        new QrVersion(1, new int[0], level(7, 1, 19), level(10, 1, 16), level(13, 1, 13), level(17, 1, 9)),
        new QrVersion(2, new int[] {6, 18}, level(10, 1, 34), level(16, 1, 28), level(22, 1, 22), level(28, 1, 16)),
        new QrVersion(3, new int[] {6, 22}, level(15, 1, 55), level(26, 1, 44), level(18, 2, 17), level(22, 2, 13)),
        new QrVersion(4, new int[] {6, 26}, level(20, 1, 80), level(18, 2, 32), level(26, 2, 24), level(16, 4, 9)),
        new QrVersion(5, new int[] {6, 30}, level(26, 1, 108), level(24, 2, 43), level(18, 2, 15, 2, 16), level(22, 2, 11, 2, 12)),
        new QrVersion(6, new int[] {6, 34}, level(18, 2, 68), level(16, 4, 27), level(24, 4, 19), level(28, 4, 15)),
    };

    private QrVersion(int number, int[] alignmentCenters, EncoderBuilder... ecBlocksByLevel) {
        this.number = number;
        this.alignmentCenters = alignmentCenters;
        this.ecBlocksByLevel = ecBlocksByLevel;
        EncoderBuilder first = ecBlocksByLevel[0];
        int total = 0;
        for (EcBlock block : (EcBlock[]) first.value) {
            total += block.count * (block.dataCodewords + first.number);
        }
        this.totalCodewords = total;
    }

    /** ecPerBlock, then pairs of block count and data codewords per block. */
    private static EncoderBuilder level(int ecPerBlock, int... blocks) {
        EcBlock[] ecBlocks = new EcBlock[blocks.length / 2];
        for (int i = 0; i < ecBlocks.length; i++) {
            ecBlocks[i] = new EcBlock(blocks[2 * i], blocks[2 * i + 1]);
        }
        return new EncoderBuilder(ecPerBlock, ecBlocks);
    }

    /** The version of a symbol of this many modules a side. */
    public static QrVersion forDimension(int dimension) throws DecodeFailure {
        int number = (dimension - 17) / 4;
        if (dimension % 4 != 1 || number < 1 || number > VERSIONS.length) {
            throw DecodeFailure.instance();
        }
        return VERSIONS[number - 1];
    }
}
