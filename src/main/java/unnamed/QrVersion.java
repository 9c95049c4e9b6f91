/*
 * Holds the fixed layout table for QR versions 1 to 40 and looks up a version by number, by symbol
 * size or by its 18 version-information bits. Each entry is built once in VERSIONS from its
 * alignment-pattern centres and four EncoderBuilder levels in L, M, Q, H order. The constructor
 * then derives the total codeword count from the first level. forDimension reduces to forNumber,
 * and decodeVersionBits re-encodes each candidate number and keeps the nearest, so callers always
 * get shared instances from the table.
 */
package unnamed;

/**
 * A QR version's layout: its number, the centres of its alignment patterns, its codeword count
 * and, for each EC level (L, M, Q, H), the EC codewords per block with the EcBlock[] of its blocks.
 */
public final class QrVersion {
    public final int number;
    /**
     * Coordinates of the alignment-pattern centres; version 1 has none, so its array is empty
     * rather than null.
     */
    public final int[] alignmentCenters;
    /**
     * Data plus EC codewords over all blocks, which comes out the same at every level; for version
     * 1, L gives 1 × (19 + 7) and H gives 1 × (9 + 17), both 26.
     */
    public final int totalCodewords;
    /**
     * Indexed 0 L, 1 M, 2 Q, 3 H. In each element, number is the EC codewords per block and value
     * is the EcBlock array.
     */
    public final EncoderBuilder[] ecBlocksByLevel;

    /**
     * Entry i is version i + 1, and forNumber and decodeVersionBits rely on that order. Each
     * level(...) call gives the EC codewords per block, then a block count and data codewords per
     * block, repeated for versions with two block sizes.
     */
    private static final QrVersion[] VERSIONS = {
        new QrVersion(1, new int[0], level(7, 1, 19), level(10, 1, 16), level(13, 1, 13), level(17, 1, 9)),
        new QrVersion(2, new int[] {6, 18}, level(10, 1, 34), level(16, 1, 28), level(22, 1, 22), level(28, 1, 16)),
        new QrVersion(3, new int[] {6, 22}, level(15, 1, 55), level(26, 1, 44), level(18, 2, 17), level(22, 2, 13)),
        new QrVersion(4, new int[] {6, 26}, level(20, 1, 80), level(18, 2, 32), level(26, 2, 24), level(16, 4, 9)),
        new QrVersion(5, new int[] {6, 30}, level(26, 1, 108), level(24, 2, 43), level(18, 2, 15, 2, 16), level(22, 2, 11, 2, 12)),
        new QrVersion(6, new int[] {6, 34}, level(18, 2, 68), level(16, 4, 27), level(24, 4, 19), level(28, 4, 15)),
        new QrVersion(7, new int[] {6, 22, 38}, level(20, 2, 78), level(18, 4, 31), level(18, 2, 14, 4, 15), level(26, 4, 13, 1, 14)),
        new QrVersion(8, new int[] {6, 24, 42}, level(24, 2, 97), level(22, 2, 38, 2, 39), level(22, 4, 18, 2, 19), level(26, 4, 14, 2, 15)),
        new QrVersion(9, new int[] {6, 26, 46}, level(30, 2, 116), level(22, 3, 36, 2, 37), level(20, 4, 16, 4, 17), level(24, 4, 12, 4, 13)),
        new QrVersion(10, new int[] {6, 28, 50}, level(18, 2, 68, 2, 69), level(26, 4, 43, 1, 44), level(24, 6, 19, 2, 20), level(28, 6, 15, 2, 16)),
        new QrVersion(11, new int[] {6, 30, 54}, level(20, 4, 81), level(30, 1, 50, 4, 51), level(28, 4, 22, 4, 23), level(24, 3, 12, 8, 13)),
        new QrVersion(12, new int[] {6, 32, 58}, level(24, 2, 92, 2, 93), level(22, 6, 36, 2, 37), level(26, 4, 20, 6, 21), level(28, 7, 14, 4, 15)),
        new QrVersion(13, new int[] {6, 34, 62}, level(26, 4, 107), level(22, 8, 37, 1, 38), level(24, 8, 20, 4, 21), level(22, 12, 11, 4, 12)),
        new QrVersion(14, new int[] {6, 26, 46, 66}, level(30, 3, 115, 1, 116), level(24, 4, 40, 5, 41), level(20, 11, 16, 5, 17), level(24, 11, 12, 5, 13)),
        new QrVersion(15, new int[] {6, 26, 48, 70}, level(22, 5, 87, 1, 88), level(24, 5, 41, 5, 42), level(30, 5, 24, 7, 25), level(24, 11, 12, 7, 13)),
        new QrVersion(16, new int[] {6, 26, 50, 74}, level(24, 5, 98, 1, 99), level(28, 7, 45, 3, 46), level(24, 15, 19, 2, 20), level(30, 3, 15, 13, 16)),
        new QrVersion(17, new int[] {6, 30, 54, 78}, level(28, 1, 107, 5, 108), level(28, 10, 46, 1, 47), level(28, 1, 22, 15, 23), level(28, 2, 14, 17, 15)),
        new QrVersion(18, new int[] {6, 30, 56, 82}, level(30, 5, 120, 1, 121), level(26, 9, 43, 4, 44), level(28, 17, 22, 1, 23), level(28, 2, 14, 19, 15)),
        new QrVersion(19, new int[] {6, 30, 58, 86}, level(28, 3, 113, 4, 114), level(26, 3, 44, 11, 45), level(26, 17, 21, 4, 22), level(26, 9, 13, 16, 14)),
        new QrVersion(20, new int[] {6, 34, 62, 90}, level(28, 3, 107, 5, 108), level(26, 3, 41, 13, 42), level(30, 15, 24, 5, 25), level(28, 15, 15, 10, 16)),
        new QrVersion(21, new int[] {6, 28, 50, 72, 94}, level(28, 4, 116, 4, 117), level(26, 17, 42), level(28, 17, 22, 6, 23), level(30, 19, 16, 6, 17)),
        new QrVersion(22, new int[] {6, 26, 50, 74, 98}, level(28, 2, 111, 7, 112), level(28, 17, 46), level(30, 7, 24, 16, 25), level(24, 34, 13)),
        new QrVersion(23, new int[] {6, 30, 54, 78, 102}, level(30, 4, 121, 5, 122), level(28, 4, 47, 14, 48), level(30, 11, 24, 14, 25), level(30, 16, 15, 14, 16)),
        new QrVersion(24, new int[] {6, 28, 54, 80, 106}, level(30, 6, 117, 4, 118), level(28, 6, 45, 14, 46), level(30, 11, 24, 16, 25), level(30, 30, 16, 2, 17)),
        new QrVersion(25, new int[] {6, 32, 58, 84, 110}, level(26, 8, 106, 4, 107), level(28, 8, 47, 13, 48), level(30, 7, 24, 22, 25), level(30, 22, 15, 13, 16)),
        new QrVersion(26, new int[] {6, 30, 58, 86, 114}, level(28, 10, 114, 2, 115), level(28, 19, 46, 4, 47), level(28, 28, 22, 6, 23), level(30, 33, 16, 4, 17)),
        new QrVersion(27, new int[] {6, 34, 62, 90, 118}, level(30, 8, 122, 4, 123), level(28, 22, 45, 3, 46), level(30, 8, 23, 26, 24), level(30, 12, 15, 28, 16)),
        new QrVersion(28, new int[] {6, 26, 50, 74, 98, 122}, level(30, 3, 117, 10, 118), level(28, 3, 45, 23, 46), level(30, 4, 24, 31, 25), level(30, 11, 15, 31, 16)),
        new QrVersion(29, new int[] {6, 30, 54, 78, 102, 126}, level(30, 7, 116, 7, 117), level(28, 21, 45, 7, 46), level(30, 1, 23, 37, 24), level(30, 19, 15, 26, 16)),
        new QrVersion(30, new int[] {6, 26, 52, 78, 104, 130}, level(30, 5, 115, 10, 116), level(28, 19, 47, 10, 48), level(30, 15, 24, 25, 25), level(30, 23, 15, 25, 16)),
        new QrVersion(31, new int[] {6, 30, 56, 82, 108, 134}, level(30, 13, 115, 3, 116), level(28, 2, 46, 29, 47), level(30, 42, 24, 1, 25), level(30, 23, 15, 28, 16)),
        new QrVersion(32, new int[] {6, 34, 60, 86, 112, 138}, level(30, 17, 115), level(28, 10, 46, 23, 47), level(30, 10, 24, 35, 25), level(30, 19, 15, 35, 16)),
        new QrVersion(33, new int[] {6, 30, 58, 86, 114, 142}, level(30, 17, 115, 1, 116), level(28, 14, 46, 21, 47), level(30, 29, 24, 19, 25), level(30, 11, 15, 46, 16)),
        new QrVersion(34, new int[] {6, 34, 62, 90, 118, 146}, level(30, 13, 115, 6, 116), level(28, 14, 46, 23, 47), level(30, 44, 24, 7, 25), level(30, 59, 16, 1, 17)),
        new QrVersion(35, new int[] {6, 30, 54, 78, 102, 126, 150}, level(30, 12, 121, 7, 122), level(28, 12, 47, 26, 48), level(30, 39, 24, 14, 25), level(30, 22, 15, 41, 16)),
        new QrVersion(36, new int[] {6, 24, 50, 76, 102, 128, 154}, level(30, 6, 121, 14, 122), level(28, 6, 47, 34, 48), level(30, 46, 24, 10, 25), level(30, 2, 15, 64, 16)),
        new QrVersion(37, new int[] {6, 28, 54, 80, 106, 132, 158}, level(30, 17, 122, 4, 123), level(28, 29, 46, 14, 47), level(30, 49, 24, 10, 25), level(30, 24, 15, 46, 16)),
        new QrVersion(38, new int[] {6, 32, 58, 84, 110, 136, 162}, level(30, 4, 122, 18, 123), level(28, 13, 46, 32, 47), level(30, 48, 24, 14, 25), level(30, 42, 15, 32, 16)),
        new QrVersion(39, new int[] {6, 26, 54, 82, 110, 138, 166}, level(30, 20, 117, 4, 118), level(28, 40, 47, 7, 48), level(30, 43, 24, 22, 25), level(30, 10, 15, 67, 16)),
        new QrVersion(40, new int[] {6, 30, 58, 86, 114, 142, 170}, level(30, 19, 118, 6, 119), level(28, 18, 47, 31, 48), level(30, 34, 24, 34, 25), level(30, 20, 15, 61, 16)),
    };

    private QrVersion(int number, int[] alignmentCenters, EncoderBuilder... ecBlocksByLevel) {
        this.number = number;
        this.alignmentCenters = alignmentCenters;
        this.ecBlocksByLevel = ecBlocksByLevel;
        // The total is taken from level L alone because the sum matches across levels. For version
        // 5, L gives 1 × (108 + 26) = 134, and Q gives 2 × (15 + 18) + 2 × (16 + 18), also 134.
        EncoderBuilder first = ecBlocksByLevel[0];
        int total = 0;
        for (EcBlock block : (EcBlock[]) first.value) {
            total += block.count * (block.dataCodewords + first.number);
        }
        this.totalCodewords = total;
    }

    /** ecPerBlock, then pairs of block count and data codewords per block. */
    private static EncoderBuilder level(int ecPerBlock, int... blocks) {
        // Values are read two at a time, so level(18, 2, 15, 2, 16) yields EcBlocks (2, 15) and
        // (2, 16) wrapped with 18 EC codewords per block. An odd trailing value falls away in the
        // integer division.
        EcBlock[] ecBlocks = new EcBlock[blocks.length / 2];
        for (int i = 0; i < ecBlocks.length; i++) {
            ecBlocks[i] = new EcBlock(blocks[2 * i], blocks[2 * i + 1]);
        }
        return new EncoderBuilder(ecPerBlock, ecBlocks);
    }

    public static QrVersion forNumber(int number) throws DecodeFailure {
        // Only 1 to VERSIONS.length, that is 1 to 40, is accepted. Zero or anything else throws
        // DecodeFailure instead of an index error.
        if (number < 1 || number > VERSIONS.length) {
            throw DecodeFailure.instance();
        }
        return VERSIONS[number - 1];
    }

    /** The version of a symbol of this many modules a side. */
    public static QrVersion forDimension(int dimension) throws DecodeFailure {
        // A symbol is 17 + 4 × version modules a side, so a valid dimension is 1 modulo 4. For
        // example, 45 gives (45 − 17) / 4 = 7, while 17 passes here but maps to 0 and fails in
        // forNumber.
        if (dimension % 4 != 1) {
            throw DecodeFailure.instance();
        }
        return forNumber((dimension - 17) / 4);
    }

    /**
     * The version whose 18-bit version information (6 bits of number, 12 of BCH code) is nearest
     * to bits, if it is at most 3 bits away; null otherwise.
     */
    public static QrVersion decodeVersionBits(int bits) {
        // Starting at 4 means only a candidate at most 3 bits away can be taken. If none
        // qualifies, best stays null.
        QrVersion best = null;
        int bestDistance = 4;
        // Only 7 to 40 are tried, so the bits can never decode to a smaller version.
        for (int number = 7; number <= VERSIONS.length; number++) {
            // The number fills the top 6 of 18 bits. The loop then divides by 0x1F25 as a GF(2)
            // polynomial, XOR-ing it under the highest set bit until 12 bits remain. For 7: 0x7000
            // ^ (0x1F25 << 2) = 0xC94, giving the code 0x7C94.
            int remainder = number << 12;
            while (Integer.SIZE - Integer.numberOfLeadingZeros(remainder) > 12) {
                remainder ^= 0x1F25 << (Integer.SIZE - Integer.numberOfLeadingZeros(remainder) - 13);
            }
            // This is the Hamming distance to the read bits. The strict less-than keeps the lower
            // version on a tie.
            int distance = Integer.bitCount(((number << 12) | remainder) ^ bits);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = VERSIONS[number - 1];
            }
        }
        return best;
    }
}
