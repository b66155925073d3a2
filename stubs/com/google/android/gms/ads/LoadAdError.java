// Stand-in for the ads SDK, which is not served here: no ad service, nothing is drawn.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
