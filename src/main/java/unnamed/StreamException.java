/*
 * An IOException subtype that adds no fields and has only a default constructor.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {}
