package unnamed;

/**
 * Checks downloaded install files.
 */
public class InstallVerifier {}
