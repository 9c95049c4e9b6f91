package unnamed;

/**
 * A message that an EnvelopeCallback accepts.
 */
public class Envelope {}
