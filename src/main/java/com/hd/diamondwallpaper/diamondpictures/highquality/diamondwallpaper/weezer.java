/*
 * Plain holder pairing a long value with an airport value.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class weezer {
    public long pathin;
    public airport popcorn;
}
