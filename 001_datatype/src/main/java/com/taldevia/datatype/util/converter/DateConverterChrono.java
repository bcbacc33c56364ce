/*
 * Shared, lazily created Date converter whose pattern carries the full date plus hours, minutes,
 * seconds and milliseconds.
 */
package com.taldevia.datatype.util.converter;

public class DateConverterChrono extends DateConverter
{
	private static DateConverterChrono CONVERTER = null;
	
	public static DateConverterChrono getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DateConverterChrono();
		}
		
		return CONVERTER;
	}
	
	private DateConverterChrono()
	{
		super("yyyy-MM-dd HH:mm:ss.SSS");
	}
}
