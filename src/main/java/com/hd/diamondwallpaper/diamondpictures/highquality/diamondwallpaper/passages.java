package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class passages {
    long estrogen;
    long jdbc;
    long heath;
    long cheek;
    long decided;
    long ekanga;
    String tall;
    String contested;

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
        if(parts.length>7){
            if(!isNumeric(parts[0].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[1].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[2].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[3].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[4].replace(" ",""))) validInput = false;
            if(!isNumeric(parts[5].replace(" ",""))) validInput = false;
        }else validInput = false;
        if(validInput){
            this.estrogen = Long.parseLong(parts[0].replace(" ",""));
            this.jdbc = Long.parseLong(parts[1].replace(" ",""));
            this.heath = Long.parseLong(parts[2].replace(" ",""));
            this.cheek = Long.parseLong(parts[3].replace(" ",""));
            this.decided = Long.parseLong(parts[4].replace(" ",""));
            if(this.decided<1L) this.decided = 1L;
            this.ekanga = Long.parseLong(parts[5].replace(" ",""));
            this.tall = parts[6].replace(" ","").toLowerCase();
            this.contested = parts[7].replace(" ","");
        }else{
            this.estrogen = 0L;
            this.jdbc = 0L;
            this.heath = 0L;
            this.cheek = 0L;
            this.decided = 0L;
            this.ekanga = 0L;
            this.tall = "";
            this.contested = "";
        }
    }
}
