// Stand-in for Firebase's messaging registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.messaging;

import unnamed.ComponentLookup;

public final class FirebaseMessagingRegistrar {
    public final ComponentLookup container;

    private FirebaseMessagingRegistrar(ComponentLookup container) {
        this.container = container;
    }

    public static Object buildComponent(ComponentLookup container) {
        return new FirebaseMessagingRegistrar(container);
    }
}
