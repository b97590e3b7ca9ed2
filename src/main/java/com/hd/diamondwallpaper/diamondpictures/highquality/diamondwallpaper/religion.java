/*
 * Pairs dominance rules with a long, stored under wallpaper_rules/v12.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class religion {
	
	public dominance ones;
	public long ohio;
}
