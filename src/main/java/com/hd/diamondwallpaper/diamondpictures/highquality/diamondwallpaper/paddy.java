package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class paddy {
	
	long shook, elective, building, staring, cell, ingram;
	String bulk, anti;
	
	// Parses a comma-separated record of at least eight fields; malformed records reset all fields
	public paddy(String recordValues) {
		// split drops trailing empty fields, so "1,2,3,4,5,6,7," yields seven values and is
		// treated as malformed.
		String[] values = recordValues.split(",");
		if(values.length > 7) {
			if(isNumeric(values[0].replace(" ", "")) && isNumeric(values[1].replace(" ", "")) 
					&& isNumeric(values[2].replace(" ", "")) && isNumeric(values[3].replace(" ", "")) 
					&& isNumeric(values[4].replace(" ", "")) && isNumeric(values[5].replace(" ", ""))) {
				shook = Long.parseLong(values[0].replace(" ", ""));
				elective = Long.parseLong(values[1].replace(" ", ""));
				building = Long.parseLong(values[2].replace(" ", ""));
				staring = Long.parseLong(values[3].replace(" ", ""));
				
				cell = Long.parseLong(values[4].replace(" ", ""));
				// Values below 1 become 1, so cell is at least 1 after a successful parse.
				if(cell < 1) {
					cell = 1;
				}
				
				ingram = Long.parseLong(values[5].replace(" ", ""));
				// Only spaces are stripped, not tabs. bulk is lowercased, while anti keeps
				// its case.
				bulk = values[6].replace(" ", "").toLowerCase();
				anti = values[7].replace(" ", "");
			} else {
				shook = elective = building = staring = cell = ingram = 0;
				bulk = anti = "";
			}
		} else {
			shook = elective = building = staring = cell = ingram = 0;
			bulk = anti = "";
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
