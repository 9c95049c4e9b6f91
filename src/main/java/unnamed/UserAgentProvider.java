/*
 * Supplies the user-agent string to callers that need one.
 */
package unnamed;

public interface UserAgentProvider {
    String getUserAgent();
}
