/*
 * Fluent contract: set settings and a callback, then build an action for one media item.
 */
package unnamed;

public interface ActionBuilder {

    ActionBuilder withSettings(BuilderSettings settings);

    ActionBuilder withCallback(SharedDefaults saveCallback);

    BuiltAction build(MediaItem mediaItem);
}
