/*
 * Lets JAXB map a Url to and from its XML string form, delegating marshal and unmarshal to the
 * shared UrlConverter instance.
 */
package com.taldevia.datatype.url;

import com.taldevia.datatype.util.converter.UrlConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class UrlXmlAdapter extends XmlAdapter<String, Url>
{
	@Override
	public String marshal(Url aValue) throws Exception
	{
		return UrlConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Url unmarshal(String aValue) throws Exception
	{
		return UrlConverter.getInstance().parseFromString(aValue);
	}
}
