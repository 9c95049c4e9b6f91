// Stand-in for an internal class of the Play-services vision library (not served): l() gives a new internal value object.
package com.google.android.gms.internal.vision;

public final class a {
    public static a l() {
        return new a();
    }
}
