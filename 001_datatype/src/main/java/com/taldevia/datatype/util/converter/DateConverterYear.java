/*
 * Supplies one lazily created, shared converter for year-only dates, handing the "yyyy" pattern to
 * DateConverter.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterYear extends DateConverter {

	private static DateConverterYear CONVERTER = null;
	public static DateConverterYear getInstance(){
		if(CONVERTER == null){
			CONVERTER = new DateConverterYear();
		}
		return CONVERTER;
	}
	
	private DateConverterYear(){
		super("yyyy");
	}
	
}
