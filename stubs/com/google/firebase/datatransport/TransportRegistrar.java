// Stand-in for Firebase's data transport registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.datatransport;

import java.util.List;

import unnamed.Container2;
import unnamed.Provider2;
import unnamed.TypedDelegate;

public final class TransportRegistrar {
    public final Container2 container;

    private TransportRegistrar(Container2 container) {
        this.container = container;
    }

    /** The factories of the components this registrar adds to a container. */
    public static List<Provider2> getComponents() {
        return List.of(new TypedDelegate(5));
    }

    public static Object a(Container2 container) {
        return new TransportRegistrar(container);
    }
}
