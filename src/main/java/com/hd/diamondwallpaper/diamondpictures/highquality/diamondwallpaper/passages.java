package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class passages {
    long minimum_applicable_version_code;
    long minimum_download_version;
    long maximum_download_version;
    long minimum_utc_time_millis;
    long maximum_utc_time_millis;
    long maximum_inst_limit;
    String country_code;
    String locale_code;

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
            if(parts[3].replace(" ","").equals("")) validInput = false;
            if(parts[4].replace(" ","").equals("")) validInput = false;
        }else validInput = false;
        if(validInput){
            this.minimum_applicable_version_code = Long.parseLong(parts[0].replace(" ",""));
            this.minimum_download_version = Long.parseLong(parts[1].replace(" ",""));
            this.maximum_download_version = Long.parseLong(parts[2].replace(" ",""));
            this.minimum_utc_time_millis = Long.parseLong(parts[3].replace(" ",""));
            this.maximum_utc_time_millis = Long.parseLong(parts[4].replace(" ",""));
            if(this.maximum_utc_time_millis<1L) this.maximum_utc_time_millis = 1L;
            this.maximum_inst_limit = Long.parseLong(parts[5].replace(" ",""));
            this.country_code = parts[6].replace(" ","").toLowerCase();
            this.locale_code = parts[7].replace(" ","");
        }else{
            this.minimum_applicable_version_code = 0L;
            this.minimum_download_version = 0L;
            this.maximum_download_version = 0L;
            this.minimum_utc_time_millis = 0L;
            this.maximum_utc_time_millis = 0L;
            this.maximum_inst_limit = 0L;
            this.country_code = "";
            this.locale_code = "";
        }
    }
}
