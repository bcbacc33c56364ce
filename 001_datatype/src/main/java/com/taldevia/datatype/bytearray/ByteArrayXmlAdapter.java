/*
 * Lets JAXB carry a ByteArray as text by handing both directions to the ByteArrayConverter
 * returned by getInstance; FileData uses it for its data attribute.
 */
package com.taldevia.datatype.bytearray;

import com.taldevia.datatype.util.converter.ByteArrayConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ByteArrayXmlAdapter extends XmlAdapter<String, ByteArray>
{
	@Override
	public String marshal(ByteArray aValue) throws Exception
	{
		return ByteArrayConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public ByteArray unmarshal(String aValue) throws Exception
	{
		return ByteArrayConverter.getInstance().parseFromString(aValue);
	}
}
