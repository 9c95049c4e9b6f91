package unnamed;

import java.util.Set;

/** Joins the registered library versions into one user-agent string: "name/version" separated by spaces. */
public final class VersionPublisher {
    /** Builds the publisher from the container's version entries. */
    public static final ComponentFactory COMPONENT = new TypedDelegate(8);
    private final Set<VersionEntry> entries;
    private final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        for (Set<VersionEntry> set : java.util.List.of(entries, registry.entries)) {
            for (VersionEntry e : set) {
                sb.append(sb.length() == 0 ? "" : " ").append(e.name).append('/').append(e.version);
            }
        }
        return sb.toString();
    }
}
