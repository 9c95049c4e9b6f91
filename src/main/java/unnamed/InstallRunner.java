/*
 * Bundles the install registry, verifier and executor into one object that stores them and does no
 * work itself.
 */
package unnamed;

public final class InstallRunner {
    public final InstallRegistry registry;
    public final InstallVerifier verifier;
    public final InstallExecutor executor;

    public InstallRunner(InstallRegistry registry, InstallVerifier verifier, InstallExecutor executor) {
        this.registry = registry;
        this.verifier = verifier;
        this.executor = executor;
    }
}
