/*
 * Parses one comma-separated settings string into six longs and two strings, setting every field
 * to zero or empty when the input is invalid.
 */
package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class passages {
    long showLimit;
    long clickLimit;
    long delay;
    long gap;
    long step;
    long cap;
    String type;
    String unitId;

    /**
     * Anything Long.parseLong accepts, such as "+5", counts as numeric, while "" and "1.5" do not.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
    public passages(String input) {
        boolean validInput = true;
        String[] parts = input.split(",");
        // Needs at least eight parts, and only the first six are checked; parts after the eighth
        // are ignored. For example, "3, 5, 10, 60, 2, 20, Inter, x" gives showLimit 3, step 2,
        // type "inter" and unitId "x".
        if(parts.length>7){
            if(!isNumeric(parts[0].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[1].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[2].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[3].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[4].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[5].replace(" ",""))) validInput = false;
        }else validInput = false;
        if(validInput){
            this.showLimit = Long.parseLong(parts[0].replace(" ",""));
            this.clickLimit = Long.parseLong(parts[1].replace(" ",""));
            this.delay = Long.parseLong(parts[2].replace(" ",""));
            this.gap = Long.parseLong(parts[3].replace(" ",""));
            this.step = Long.parseLong(parts[4].replace(" ",""));
            // A valid step is never below 1, while the invalid branch leaves it at 0.
            if(this.step<1L) this.step = 1L;
            this.cap = Long.parseLong(parts[5].replace(" ",""));
            this.type = parts[6].replace(" ","").toLowerCase();
            this.unitId = parts[7].replace(" ","");
        }else{
            this.showLimit = 0L;
            this.clickLimit = 0L;
            this.delay = 0L;
            this.gap = 0L;
            this.step = 0L;
            this.cap = 0L;
            this.type = "";
            this.unitId = "";
        }
    }
}
