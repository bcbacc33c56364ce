/*
 * Shared, lazily created Date converter whose pattern keeps only hours and minutes, with no date
 * fields.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterTime extends DateConverter
{
	private static DateConverterTime CONVERTER = null;
	
	public static DateConverterTime getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DateConverterTime();
		}
		
		return CONVERTER;
	}
	
	private DateConverterTime()
	{
		super("HH:mm");
	}
}
