package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class RecordHolder {
	
	public dominance entry;
	public long id;
}
