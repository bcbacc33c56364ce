/*
 * Lets JAXB read and write a Double as text, handing both directions to the shared DoubleConverter
 * instance so XML uses the same number format as the rest of the code.
 */
package com.taldevia.datatype.number;

import com.taldevia.datatype.util.converter.DoubleConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DoubleXmlAdapter extends XmlAdapter<String, Double>
{
	@Override
	public String marshal(Double aValue) throws Exception
	{
		return DoubleConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Double unmarshal(String aValue) throws Exception
	{
		return DoubleConverter.getInstance().parseFromString(aValue);
	}
}
