/*
 * Lets JAXB read and write a Password as plain text, delegating formatting to the shared
 * PasswordConverter instance and parsing back through the same instance.
 */
package com.taldevia.datatype.password;

import com.taldevia.datatype.util.converter.PasswordConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class PasswordXmlAdapter extends XmlAdapter<String, Password>
{
	@Override
	public String marshal(Password aValue) throws Exception
	{
		return PasswordConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Password unmarshal(String aValue) throws Exception
	{
		return PasswordConverter.getInstance().parseFromString(aValue);
	}
}
