// Stand-in for Unity Ads (not served by any registry here): no options are read.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
