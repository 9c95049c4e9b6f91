package unnamed;

/**
 * Manages module installs.
 */
public class InstallManager {}
