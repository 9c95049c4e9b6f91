// Stand-in for Firebase's A/B testing registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.abt.component;

import unnamed.Container2;

public final class AbtRegistrar {
    public final Container2 container;

    private AbtRegistrar(Container2 container) {
        this.container = container;
    }

    public static Object a(Container2 container) {
        return new AbtRegistrar(container);
    }
}
