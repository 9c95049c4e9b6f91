package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The versions registered at run time, shared by every publisher. */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final Set<VersionEntry> entries = new LinkedHashSet<>();

    public VersionRegistry(int initialCount) {
    }
}
