// Stand-in for Firebase's installations registrar (not served with a container of this app's type): builds the component from the container.
package com.google.firebase.installations;

import unnamed.Container2;

public final class FirebaseInstallationsRegistrar {
    public final Container2 container;

    private FirebaseInstallationsRegistrar(Container2 container) {
        this.container = container;
    }

    public static Object a(Container2 container) {
        return new FirebaseInstallationsRegistrar(container);
    }
}
