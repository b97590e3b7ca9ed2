/*
 * Checks that paddy and passages read the same eight-field comma text alike. In a good text,
 * spaces are trimmed, the type is lowercased and a step of 0 is read as 1. Each malformed text
 * leaves every number 0 and both strings empty.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The placement texts both ad chains rest on: deed's rules (paddy) and action's placements (passages). */
public class ParsersTest {
    /**
     * Fields in order: show limit 5, click limit 2, delay 300, gap 1, step 0, cap 100, type, then
     * unit id. The leading and inner spaces exercise trimming.
     */
    static final String GOOD = " 5, 2, 300, 1, 0, 100, AdMob, ca-app-pub-1/2";
    /**
     * Each text breaks one rule: the first has only seven fields, and the rest have a non-number
     * click limit, an empty gap, or a non-number gap, step or cap.
     */
    static final String[] MALFORMED = {"5,2,0,0,1,100,admob", "5,x,0,0,1,100,admob,id", "5,2,0,,1,100,admob,id",
            "5,2,0,x,1,100,admob,id", "5,2,0,0,y,100,admob,id", "5,2,0,0,1,z,admob,id"};

    @Test
    public void paddyReadsAGoodTextRaisesItsStepAndZeroesAMalformedOne() {
        paddy good = new paddy(GOOD);
        assertEquals("5 2 300 1 1 100 admob ca-app-pub-1/2", good.showLimit + " " + good.clickLimit + " " + good.delay + " "
                + good.gap + " " + good.step + " " + good.cap + " " + good.type + " " + good.unitId);
        for (String text : MALFORMED) {
            paddy bad = new paddy(text);
            // The text is the failure message, so a failing case names itself. The two trailing
            // spaces show that type and unit id are empty strings, since null would print as
            // "null".
            assertEquals(text, "0 0 0 0 0 0  ", bad.showLimit + " " + bad.clickLimit + " " + bad.delay + " "
                    + bad.gap + " " + bad.step + " " + bad.cap + " " + bad.type + " " + bad.unitId);
        }
    }

    @Test
    public void passagesReadsAGoodTextRaisesItsStepAndZeroesAMalformedOne() {
        passages good = new passages(GOOD);
        assertEquals("5 2 300 1 1 100 admob ca-app-pub-1/2", good.showLimit + " " + good.clickLimit + " " + good.delay + " "
                + good.gap + " " + good.step + " " + good.cap + " " + good.type + " " + good.unitId);
        for (String text : MALFORMED) {
            passages bad = new passages(text);
            assertEquals(text, "0 0 0 0 0 0  ", bad.showLimit + " " + bad.clickLimit + " " + bad.delay + " "
                    + bad.gap + " " + bad.step + " " + bad.cap + " " + bad.type + " " + bad.unitId);
        }
    }
}
