// Stand-in for Google Mobile Ads (not served by any registry here): the status of an initialise.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
