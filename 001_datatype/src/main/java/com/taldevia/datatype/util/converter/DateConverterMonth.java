/*
 * Supplies one lazily created, shared converter for year-and-month dates, handing the "yyyy-MM"
 * pattern to DateConverter.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterMonth extends DateConverter {

	private static DateConverterMonth CONVERTER = null;
	public static DateConverterMonth getInstance(){
		if(CONVERTER == null){
			CONVERTER = new DateConverterMonth();
		}
		return CONVERTER;
	}
	
	private DateConverterMonth(){
		super("yyyy-MM");
	}
	
}
