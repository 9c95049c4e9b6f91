/*
 * Computes ecCount syndromes, finds the error locator with Berlekamp-Massey and derives the
 * evaluator omega. It then tries every position as a root of the locator (Chien search) and fixes
 * each error found with Forney's formula. All arithmetic goes through field; locator and omega are
 * stored lowest degree first, codewords highest degree first.
 */
package unnamed;

/**
 * Reed-Solomon decoder: corrects codewords in place, given how many of them are EC codewords.
 * codewords[0] is the highest-degree coefficient; the generator's roots start at alpha^0.
 */
public final class ErrorCorrector {
    public final GaloisFields field;

    public ErrorCorrector(GaloisFields field) {
        this.field = field;
    }

    /**
     * Fixes at most ecCount / 2 wrong codewords; more throws CorrectionException, as do roots that
     * do not match the locator, and codewords may already be partly changed when it throws.
     */
    public void correct(int ecCount, int[] codewords) throws CorrectionException {
        int n = codewords.length;
        int[] syndromes = new int[ecCount];
        boolean clean = true;
        for (int j = 0; j < ecCount; j++) {
            int root = field.exp(j);
            int s = 0;
            for (int c : codewords) {
                // Horner's rule from codewords[0] gives S_j = c(alpha^j); codewords {1, 0} give
                // alpha^j.
                s = field.multiply(s, root) ^ c;
            }
            syndromes[j] = s;
            clean &= s == 0;
        }
        if (clean) {
            return;
        }
        // Berlekamp-Massey: the error locator, lowest degree first, locator[0] = 1.
        int[] locator = new int[ecCount + 1];
        int[] previous = new int[ecCount + 1];
        locator[0] = 1;
        previous[0] = 1;
        int errors = 0;
        int shift = 1;
        int lastDiscrepancy = 1;
        for (int i = 0; i < ecCount; i++) {
            int d = syndromes[i];
            for (int k = 1; k <= errors; k++) {
                d ^= field.multiply(locator[k], syndromes[i - k]);
            }
            if (d == 0) {
                shift++;
                continue;
            }
            int scale = field.multiply(d, field.inverse(lastDiscrepancy));
            int[] saved = locator.clone();
            for (int k = 0; k + shift <= ecCount; k++) {
                locator[k + shift] ^= field.multiply(scale, previous[k]);
            }
            // The locator must grow to i + 1 - errors; a first nonzero syndrome at i = 0 makes
            // errors 1.
            if (2 * errors <= i) {
                errors = i + 1 - errors;
                previous = saved;
                lastDiscrepancy = d;
                shift = 1;
            } else {
                shift++;
            }
        }
        if (2 * errors > ecCount) {
            throw new CorrectionException("Too many errors");
        }
        // Omega = S(x) * locator(x) mod x^ecCount.
        int[] omega = new int[ecCount];
        for (int i = 0; i < ecCount; i++) {
            for (int k = 0; k <= i && k <= errors; k++) {
                omega[i] ^= field.multiply(locator[k], syndromes[i - k]);
            }
        }
        int found = 0;
        for (int power = 0; power < n; power++) {
            // Chien search: an error at degree power makes locator(alpha^-power) zero.
            int inverse = field.exp(255 - power % 255);
            if (evaluate(locator, errors, inverse) != 0) {
                continue;
            }
            found++;
            int derivative = 0;
            // In characteristic 2 the even-degree terms of the derivative vanish, so only odd k
            // count.
            for (int k = 1; k <= errors; k += 2) {
                derivative ^= field.multiply(locator[k], field.exp((k - 1) * field.log(inverse)));
            }
            if (derivative == 0) {
                throw new CorrectionException("Bad error locator");
            }
            // Forney with the first root alpha^0: e = X * omega(X^-1) / locator'(X^-1).
            int magnitude = field.multiply(field.exp(power), field.multiply(evaluate(omega, ecCount - 1, inverse), field.inverse(derivative)));
            // Degree power is at index n - 1 - power; XOR with the magnitude removes the error.
            codewords[n - 1 - power] ^= magnitude;
        }
        // Fewer roots than the locator degree means some errors fall outside the codeword.
        if (found != errors) {
            throw new CorrectionException("Error locations do not match the locator degree");
        }
    }

    private int evaluate(int[] poly, int degree, int x) {
        int result = 0;
        for (int k = degree; k >= 0; k--) {
            result = field.multiply(result, x) ^ poly[k];
        }
        return result;
    }
}
