package unnamed;

/**
 * The shared instance that ProviderFactory.get gives for every kind but 4; set before it is asked.
 */
public final class ConstantHolder {
    public static ConstantHolder instance;
}
