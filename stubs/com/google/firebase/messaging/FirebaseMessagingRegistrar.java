// Stand-in for Firebase's messaging registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.messaging;

import unnamed.Container2;

public final class FirebaseMessagingRegistrar {
    public final Container2 container;

    private FirebaseMessagingRegistrar(Container2 container) {
        this.container = container;
    }

    public static Object a(Container2 container) {
        return new FirebaseMessagingRegistrar(container);
    }
}
