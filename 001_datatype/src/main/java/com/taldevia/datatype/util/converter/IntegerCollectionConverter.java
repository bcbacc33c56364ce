/*
 * Configures DataTypeCollectionConverter for Integer elements with the comma character and the
 * shared IntegerConverter. The private constructor leaves the instance that getInstance builds
 * lazily as the only one.
 */
package com.taldevia.datatype.util.converter;

public class IntegerCollectionConverter extends DataTypeCollectionConverter<Integer>
{
	
	private static IntegerCollectionConverter CONVERTER = null;
	
	public static IntegerCollectionConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new IntegerCollectionConverter();
		}
		return CONVERTER;
	}

	private IntegerCollectionConverter()
	{
		super(',', IntegerConverter.getInstance());
	}

}
