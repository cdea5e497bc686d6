// Stand-in for a Google Mobile Ads internal class (not served). HomeFragment creates one and never uses it.
package com.google.android.gms.internal.ads;

public final class dG {
    public dG(Object owner) {
    }
}
