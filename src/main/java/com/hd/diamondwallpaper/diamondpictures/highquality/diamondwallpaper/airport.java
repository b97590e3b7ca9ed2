/*
 * Plain holder for values that area parses with Gson from the JSON string stored under "tomatoes"
 * in the "seenprocesses" preferences; each public field takes the JSON key of the same name, and
 * absent keys leave null or 0.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

// Field names are matched to JSON keys by Gson.
public class airport {
    public String backstreet;
    public long bias;
    public String chipset;
    public long demons;
    public long etiology;
    public String falcons;
    public long masks;
    public String pinkworld;
    public String sustaining11;
    /**
     * area passes sustaining11, sustaining12 and sustaining13 on to action.showAd and
     * action.preload.
     */
    public String sustaining12;
    public String sustaining13;
    public String sustaining14;
    public String sustaining15;
    public String sustaining16;
    public String sustaining21;
    public String sustaining22;
    public String sustaining23;
    public String sustaining24;
    public String sustaining25;
    public String sustaining26;
    public String sustaining31;
    public String sustaining32;
    public String sustaining33;
    public String sustaining34;
    public String sustaining35;
    public String sustaining36;
    public long titled;
}
