// Stand-in for Google Mobile Ads (not served by any registry here): initialising completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** Test devices only matter to a server that serves ads; none is reached here. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
