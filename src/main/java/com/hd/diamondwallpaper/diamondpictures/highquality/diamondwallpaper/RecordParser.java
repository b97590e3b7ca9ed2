package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class RecordParser {
	
	long first, second, third, fourth, fifth, sixth;
	String seventh, eighth;
	
	// Parses a comma-separated record of at least eight fields; malformed records reset all fields
	public RecordParser(String recordValues) {
		// split drops trailing empty fields, so "1,2,3,4,5,6,7," yields seven values and is
		// treated as malformed.
		String[] values = recordValues.split(",");
		if(values.length > 7) {
			if(isNumeric(values[0].replace(" ", "")) && isNumeric(values[1].replace(" ", "")) 
					&& isNumeric(values[2].replace(" ", "")) && !values[3].replace(" ", "").equals("") 
					&& !values[4].replace(" ", "").equals("")) {
				first = Long.parseLong(values[0].replace(" ", ""));
				second = Long.parseLong(values[1].replace(" ", ""));
				third = Long.parseLong(values[2].replace(" ", ""));
				fourth = Long.parseLong(values[3].replace(" ", ""));
				
				fifth = Long.parseLong(values[4].replace(" ", ""));
				// Values below 1 become 1, so fifth is at least 1 after a successful parse.
				if(fifth < 1) {
					fifth = 1;
				}
				
				sixth = Long.parseLong(values[5].replace(" ", ""));
				// Only spaces are stripped, not tabs. seventh is lowercased, while eighth keeps
				// its case.
				seventh = values[6].replace(" ", "").toLowerCase();
				eighth = values[7].replace(" ", "");
			} else {
				first = second = third = fourth = fifth = sixth = 0;
				seventh = eighth = "";
			}
		} else {
			first = second = third = fourth = fifth = sixth = 0;
			seventh = eighth = "";
		}
	}
	public boolean isNumeric(String s) {  
	    try {
	    	Long.parseLong(s);  
	    } catch(NumberFormatException e) {  
	    	return false;  
	    }
		return true;  
	}
}
