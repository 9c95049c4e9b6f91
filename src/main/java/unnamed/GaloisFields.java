package unnamed;

/**
 * GF(256) arithmetic through exp and log tables; qrField is the field of QR codes (primitive
 * polynomial x^8 + x^4 + x^3 + x^2 + 1).
 */
public final class GaloisFields {
    public static final GaloisFields qrField = new GaloisFields(0x011D);

    private final int[] exp = new int[512];
    private final int[] log = new int[256];

    public GaloisFields(int primitive) {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            exp[i] = x;
            exp[i + 255] = x;
            log[x] = i;
            x <<= 1;
            if (x >= 256) {
                x ^= primitive;
            }
        }
    }

    /** alpha to the power n, for any n >= 0. */
    public int exp(int n) {
        return exp[n % 255];
    }

    public int log(int a) {
        if (a == 0) {
            throw new ArithmeticException("log(0)");
        }
        return log[a];
    }

    public int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : exp[log[a] + log[b]];
    }

    public int inverse(int a) {
        return exp[255 - log(a)];
    }
}
