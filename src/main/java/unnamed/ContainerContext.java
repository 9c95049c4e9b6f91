/*
 * Passes context and options to ContextBase and also keeps the ServiceContainer it was built for.
 */
package unnamed;

import android.content.Context;

public final class ContainerContext extends ContextBase {
    final ServiceContainer container;

    public ContainerContext(ServiceContainer container, Context context, ContextOptions options) {
        super(context, options);
        this.container = container;
    }
}
