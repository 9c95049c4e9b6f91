package unnamed;

/**
 * An object of the messaging protocol as the topic loader hands it on: a request, an answer or an error.
 */
public class ApiObject implements ApiEntity {
}
