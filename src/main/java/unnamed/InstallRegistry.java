package unnamed;

/**
 * Registry of the installs in progress.
 */
public class InstallRegistry {}
