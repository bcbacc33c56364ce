/*
 * Converts TextArea values between object form, strings, org.json objects and Jackson nodes or
 * generators. Each method forwards its arguments to the TextArea helper of the string, JSON or
 * Jackson utility class. The only instance is created lazily by getInstance, because the
 * constructor is private; the constructor hands TextArea.class to DataTypeConverter.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for TextArea type.
 *
 */
public class TextAreaConverter extends DataTypeConverter<TextArea>
{
	
	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static TextAreaConverter CONVERTER = null;
	
	public static TextAreaConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new TextAreaConverter();
		}
		return CONVERTER;
	}

	private TextAreaConverter()
	{
		super(TextArea.class);
	}
	
	@Override
	public TextArea copy(TextArea aValue) throws Exception
	{
		// Returns a new TextArea made by the copy constructor, not the argument itself.
		return new TextArea(aValue);
	}
	
	@Override
	public TextArea parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseTextArea(aValue);
	}

	@Override
	public TextArea parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getTextArea(json, aKey);
	}

	@Override
	public TextArea parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseTextArea(aNode);
	}

	@Override
	public String formatAsString(TextArea aValue) throws Exception
	{
		return DataTypeToStringUtil.formatTextArea(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, TextArea aValue)
	{
		// Declares no checked exception, unlike formatAsString and formatAsJackson in this class.
		DataTypeToJSONUtil.setTextArea(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, TextArea aValue) throws Exception
	{
		DataTypeToJacksonUtil.setTextArea(aGenerator, aKey, aValue);
	}

}
