package unnamed;

/** Encryption data of a sample. */
public final class CryptoData {
}
