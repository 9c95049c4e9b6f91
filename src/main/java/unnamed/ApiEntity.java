package unnamed;

/**
 * A request of the messaging protocol, kept with its answer.
 */
public interface ApiEntity {
}
