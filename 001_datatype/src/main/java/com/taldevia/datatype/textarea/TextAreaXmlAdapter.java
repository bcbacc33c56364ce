/*
 * Lets JAXB read and write a TextArea as text, with formatting and parsing both delegated to the
 * shared TextAreaConverter instance for a consistent format.
 */
package com.taldevia.datatype.textarea;

import com.taldevia.datatype.util.converter.TextAreaConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class TextAreaXmlAdapter extends XmlAdapter<String, TextArea>
{
	@Override
	public String marshal(TextArea aValue) throws Exception
	{
		return TextAreaConverter.getInstance().formatAsString(aValue);
	}

	@Override
	public TextArea unmarshal(String aValue) throws Exception
	{
		return TextAreaConverter.getInstance().parseFromString(aValue);
	}
}
