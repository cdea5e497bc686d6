// Stand-in for a Google Mobile Ads SDK internal class (not served): a flag holder whose flag d is
// the host and path of the ad page.
package com.google.android.gms.internal.ads;

public class j8 {
    public static final j8 d = new j8("adpage.invalid/search");

    private final Object value;

    public j8(Object value) {
        this.value = value;
    }

    public Object p() {
        return value;
    }
}
