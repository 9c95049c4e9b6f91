// Stand-in for Firebase's installations registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.installations;

import unnamed.ComponentLookup;

public final class FirebaseInstallationsRegistrar {
    public final ComponentLookup container;

    private FirebaseInstallationsRegistrar(ComponentLookup container) {
        this.container = container;
    }

    public static Object buildComponent(ComponentLookup container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
