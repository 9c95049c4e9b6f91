// Stand-in for Firebase's data transport registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.datatransport;

import unnamed.Container2;

public final class TransportRegistrar {
    public final Container2 container;

    private TransportRegistrar(Container2 container) {
        this.container = container;
    }

    public static Object a(Container2 container) {
        return new TransportRegistrar(container);
    }
}
