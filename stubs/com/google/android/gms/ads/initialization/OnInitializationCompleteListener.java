// Stand-in for the ads SDK, which is not served here: no ad service, nothing is drawn.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
