// Stand-in for a Google Mobile Ads SDK internal class (not served): the error of processing ad data.
package com.google.android.gms.internal.ads;

public class i5 extends Exception {
    public i5(String message) {
        super(message);
    }
}
