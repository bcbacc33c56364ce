/*
 * Reads and writes Email collections as comma-separated text, and each element is handled by the
 * shared Email converter.
 */
package com.taldevia.datatype.util.converter;

import com.taldevia.datatype.email.Email;

public class EmailCollectionConverter extends DataTypeCollectionConverter<Email>
{
	private static EmailCollectionConverter CONVERTER = null;
	
	public static EmailCollectionConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new EmailCollectionConverter();
		}
		
		return CONVERTER;
	}
	
	/**
	 * This constructor is public, so callers may build instances besides the shared one.
	 */
	public EmailCollectionConverter()
	{
		super(',', EmailConverter.getInstance());
	}
}
