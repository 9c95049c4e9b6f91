/*
 * Receives log messages as a format string followed by its arguments.
 */
package unnamed;

public interface LibraryLogger {
    void log(String format, Object... args);
}
