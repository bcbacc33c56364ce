/*
 * Shared, lazily created Date converter whose pattern holds the date plus hours and minutes,
 * without seconds.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterTimestamp extends DateConverter
{
	private static DateConverterTimestamp CONVERTER = null;
	
	public static DateConverterTimestamp getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DateConverterTimestamp();
		}
		
		return CONVERTER;
	}
	
	private DateConverterTimestamp()
	{
		super("yyyy-MM-dd HH:mm");
	}
}
