package com.hd.diamondwallpaper.diamondpictures.highquality.diamondwallpaper;

public class paddy {
	
	long showLimit, clickLimit, delay, gap, step, cap;
	String type, unitId;
	
	// Parses a comma-separated record of at least eight fields; malformed records reset all fields
	public paddy(String recordValues) {
		// split drops trailing empty fields, so "1,2,3,4,5,6,7," yields seven values and is
		// treated as malformed.
		String[] values = recordValues.split(",");
		if(values.length > 7) {
			if(isNumeric(values[0].replace(" ", "")) && isNumeric(values[1].replace(" ", "")) 
					&& isNumeric(values[2].replace(" ", "")) && isNumeric(values[3].replace(" ", "")) 
					&& isNumeric(values[4].replace(" ", "")) && isNumeric(values[5].replace(" ", ""))) {
				showLimit = Long.parseLong(values[0].replace(" ", ""));
				clickLimit = Long.parseLong(values[1].replace(" ", ""));
				delay = Long.parseLong(values[2].replace(" ", ""));
				gap = Long.parseLong(values[3].replace(" ", ""));
				
				step = Long.parseLong(values[4].replace(" ", ""));
				// Values below 1 become 1, so step is at least 1 after a successful parse.
				if(step < 1) {
					step = 1;
				}
				
				cap = Long.parseLong(values[5].replace(" ", ""));
				// Only spaces are stripped, not tabs. type is lowercased, while unitId keeps
				// its case.
				type = values[6].replace(" ", "").toLowerCase();
				unitId = values[7].replace(" ", "");
			} else {
				showLimit = clickLimit = delay = gap = step = cap = 0;
				type = unitId = "";
			}
		} else {
			showLimit = clickLimit = delay = gap = step = cap = 0;
			type = unitId = "";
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
