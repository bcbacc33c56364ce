/*
 * Sets up the array converter for Integer elements by passing the comma character and the shared
 * IntegerConverter to DataTypeArrayConverter.
 */
package com.taldevia.datatype.util.converter;

public class IntegerArrayConverter extends DataTypeArrayConverter<Integer>
{
	
	private static IntegerArrayConverter CONVERTER = null;
	
	public static IntegerArrayConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new IntegerArrayConverter();
		}
		return CONVERTER;
	}

	public IntegerArrayConverter()
	{
		super(',', IntegerConverter.getInstance());
	}

}
