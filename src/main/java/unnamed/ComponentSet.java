package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The registered libraries (DataWrapper entries); their user agent is "name/version" of each,
 * sorted and joined with spaces.
 */
public final class ComponentSet implements UserAgentProvider {
    public final Set components;

    public ComponentSet(Set components) {
        this.components = components;
    }

    @Override
    public String getUserAgent() {
        List<String> agents = new ArrayList<>();
        for (Object component : components) {
            RowData library = ((DataWrapper) component).data;
            agents.add(library.name + "/" + library.version);
        }
        Collections.sort(agents);
        return String.join(" ", agents);
    }
}
