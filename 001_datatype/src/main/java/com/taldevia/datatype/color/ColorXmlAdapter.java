/*
 * Lets JAXB carry a Color as text through ColorConverter.getInstance(), casting the parsed result
 * back to Color when unmarshalling.
 */
package com.taldevia.datatype.color;

import com.taldevia.datatype.util.converter.ColorConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ColorXmlAdapter extends XmlAdapter<String, Color>
{
	@Override
	public String marshal(Color aValue) throws Exception
	{
		return ColorConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public Color unmarshal(String aValue) throws Exception
	{
		return (Color) ColorConverter.getInstance().parseFromString(aValue);
	}
}
