/*
 * Lets JAXB map Text to and from its XML string form, sending marshal and unmarshal through the
 * shared TextConverter instance.
 */
package com.taldevia.datatype.text;

import com.taldevia.datatype.util.converter.TextConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class TextXmlAdapter extends XmlAdapter<String, Text>
{
	@Override
	public String marshal(Text aValue) throws Exception
	{
		return TextConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Text unmarshal(String aValue) throws Exception
	{
		return TextConverter.getInstance().parseFromString(aValue);
	}
}
