package unnamed;

/**
 * Runs install work.
 */
public class InstallExecutor {}
