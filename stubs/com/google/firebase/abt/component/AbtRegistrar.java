// Stand-in for Firebase's A/B testing registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.abt.component;

import java.util.List;

import unnamed.Container2;
import unnamed.Provider2;
import unnamed.TypedDelegate;

public final class AbtRegistrar {
    public final Container2 container;

    private AbtRegistrar(Container2 container) {
        this.container = container;
    }

    /** The factories of the components this registrar adds to a container. */
    public static List<Provider2> getComponents() {
        return List.of(new TypedDelegate(0));
    }

    public static Object a(Container2 container) {
        return new AbtRegistrar(container);
    }
}
