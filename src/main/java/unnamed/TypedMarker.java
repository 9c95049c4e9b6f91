/*
 * A ResourceMarker subtype that adds no methods, so it serves only as a type marker.
 */
package unnamed;

public interface TypedMarker extends ResourceMarker {
}
