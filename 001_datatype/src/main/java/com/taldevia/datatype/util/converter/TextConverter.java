/*
 * Converts Text values between object form, strings, org.json objects and Jackson nodes or
 * generators by forwarding each call to the Text helper of the string, JSON or Jackson utility
 * classes. getInstance builds the single instance on first use and returns it on later calls. The
 * private constructor passes Text.class to DataTypeConverter.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for Text type.
 *
 */
public class TextConverter extends DataTypeConverter<Text>
{
	
	/**
	 * Shared instance, null until getInstance first runs.
	 */
	private static TextConverter CONVERTER = null;
	
	public static TextConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new TextConverter();
		}
		return CONVERTER;
	}

	private TextConverter()
	{
		super(Text.class);
	}
	
	@Override
	public Text copy(Text aValue) throws Exception
	{
		// Produces a distinct Text through its copy constructor rather than returning the same
		// reference.
		return new Text(aValue);
	}
	
	@Override
	public Text parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseText(aValue);
	}

	@Override
	public Text parseFromJSON(JSONObject json, String aKey)
	{
		// Passes the object and key to JSONToDataTypeUtil.getText and declares no checked
		// exception, unlike the other two parsers.
		return JSONToDataTypeUtil.getText(json, aKey);
	}

	@Override
	public Text parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseText(aNode);
	}

	@Override
	public String formatAsString(Text aValue) throws Exception
	{
		return DataTypeToStringUtil.formatText(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Text aValue)
	{
		DataTypeToJSONUtil.setText(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Text aValue) throws Exception
	{
		DataTypeToJacksonUtil.setText(aGenerator, aKey, aValue);
	}

}
