package unnamed;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * Background step of the module set-up: the version of the module library, from the
 * "version" entry of its "moduleName.properties" resource, or "UNKNOWN" without one.
 */
public final class ReadyCallback implements Callable<Object> {
    public final OptionalModuleInitializer owner;
    public final int kind;

    public ReadyCallback(OptionalModuleInitializer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        try (InputStream in = ReadyCallback.class.getResourceAsStream("/" + owner.moduleName + ".properties")) {
            if (in == null) {
                return "UNKNOWN";
            }
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty("version", "UNKNOWN");
        }
    }
}
