/*
 * Lets JAXB carry a java.util.Date as text in the pattern yyyy-MM-dd HH:mm:ss.SSS; each call
 * builds a new DateConverter with that same pattern, so marshal and unmarshal agree on the format.
 */
package com.taldevia.datatype.date;

import com.taldevia.datatype.util.converter.DateConverter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DateXmlAdapter extends XmlAdapter<String, Date>
{
	@Override
	public String marshal(Date aValue) throws Exception
	{
		return new DateConverter("yyyy-MM-dd HH:mm:ss.SSS").formatAsString(aValue);
	}

	@Override
	public Date unmarshal(String aValue) throws Exception
	{
		return new DateConverter("yyyy-MM-dd HH:mm:ss.SSS").parseFromString(aValue);
	}
}
