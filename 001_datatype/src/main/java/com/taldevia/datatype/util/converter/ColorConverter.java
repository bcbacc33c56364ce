/*
 * Supplies a single lazily created converter for Color values by handing Color.class to the
 * EnumConverter base, which carries every conversion method since none is overridden here.
 */
package com.taldevia.datatype.util.converter;

import com.taldevia.datatype.color.Color;

public class ColorConverter extends EnumConverter
{
	private static ColorConverter CONVERTER = null;
	
	public static ColorConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new ColorConverter();
		}
		
		return CONVERTER;
	}
	
	private ColorConverter()
	{
		super(Color.class);
	}
}
