/*
 * Plain data holder: public string and long fields with no methods or checks, so strings start as
 * null and longs as 0 until code assigns them.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

/**
 * Holds ad configuration values
 */

public class dominance {

	public String limousines;
	public String mansion;
	public String prachur;
	public String disappear;

	public long vinod;
	public long thakur;

	public String sukantsukanta11;
	public String sukantsukanta12;
	public String sukantsukanta21;
	public String sukantsukanta22;
	public String sukantsukanta31;
	public String sukantsukanta32;
	public String sukantsukanta41;
	public String sukantsukanta42;

	public long sufficient;
	
	public long tapped;
	public long hide;

}
