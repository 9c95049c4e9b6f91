// Stand-in for Firebase's data transport registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.datatransport;

import unnamed.ComponentLookup;

public final class TransportRegistrar {
    public final ComponentLookup container;

    private TransportRegistrar(ComponentLookup container) {
        this.container = container;
    }

    public static Object buildComponent(ComponentLookup container) {
        return new TransportRegistrar(container);
    }
}
