package unnamed;

/** Options a component is initialised with. */
public class InitOptions {
}
