// Stand-in for Audience Network (not served by any registry here): an ad.
package com.facebook.ads;

public interface Ad {
}
