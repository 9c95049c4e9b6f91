/*
 * Adds nothing to VersionSelector; it only gives that type a second name.
 */
package unnamed;

public interface SourceResolver extends VersionSelector {
}
