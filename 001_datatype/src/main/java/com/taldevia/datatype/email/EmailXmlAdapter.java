/*
 * Lets JAXB carry an Email as text through the EmailConverter returned by getInstance, in both
 * directions.
 */
package com.taldevia.datatype.email;

import com.taldevia.datatype.util.converter.EmailConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class EmailXmlAdapter extends XmlAdapter<String, Email>
{
	@Override
	public String marshal(Email aValue) throws Exception
	{
		return EmailConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Email unmarshal(String aValue) throws Exception
	{
		return EmailConverter.getInstance().parseFromString(aValue);
	}
}
