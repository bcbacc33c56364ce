/*
 * Shared, lazily created Date converter whose pattern holds only year, month and day.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterDay extends DateConverter
{
	private static DateConverterDay CONVERTER = null;
	
	public static DateConverterDay getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DateConverterDay();
		}
		
		return CONVERTER;
	}
	
	private DateConverterDay()
	{
		super("yyyy-MM-dd");
	}
}
