package unnamed;

/**
 * Where an ActionProvider hands its remote service.
 */
public interface RequestTarget {}
