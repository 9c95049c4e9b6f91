// Stand-in for Firebase's A/B testing registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.abt.component;

import unnamed.ComponentLookup;

public final class AbtRegistrar {
    public final ComponentLookup container;

    private AbtRegistrar(ComponentLookup container) {
        this.container = container;
    }

    public static Object buildComponent(ComponentLookup container) {
        return new AbtRegistrar(container);
    }
}
