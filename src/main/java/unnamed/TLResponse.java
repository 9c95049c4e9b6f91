package unnamed;

/**
 * The base of every object of the messaging protocol: requests, answers and the objects they carry.
 */
public class TLResponse {
}
