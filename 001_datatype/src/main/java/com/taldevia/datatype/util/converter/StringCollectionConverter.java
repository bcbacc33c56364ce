/*
 * Configures DataTypeCollectionConverter for String elements with the comma character and the
 * shared StringConverter. getInstance caches one instance, though the public constructor allows
 * others.
 */
package com.taldevia.datatype.util.converter;

public class StringCollectionConverter extends DataTypeCollectionConverter<String>
{

	private static StringCollectionConverter CONVERTER = null;

	public static StringCollectionConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new StringCollectionConverter();
		}
		return CONVERTER;
	}

	public StringCollectionConverter()
	{
		super(',', StringConverter.getInstance());
	}

}
