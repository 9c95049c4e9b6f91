/*
 * Two client kinds; their declaration order fixes their ordinal values.
 */
package unnamed;

public enum ClientType {
    UNKNOWN,
    ANDROID
}
