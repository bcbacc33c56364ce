/*
 * Converts Url values between object form, strings, org.json objects and Jackson nodes or
 * generators. Each method hands its arguments to the Url helper of the string, JSON or Jackson
 * utility class. One shared instance is built lazily by getInstance, and the private constructor
 * passes Url.class to DataTypeConverter.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for Url type.
 *
 */
public class UrlConverter extends DataTypeConverter<Url>
{

	/**
	 * Null until getInstance first creates the instance, which is then reused.
	 */
	private static UrlConverter CONVERTER = null;
	
	public static UrlConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new UrlConverter();
		}
		return CONVERTER;
	}
	
	private UrlConverter()
	{
		super(Url.class);
	}
	
	@Override
	public Url copy(Url aValue) throws Exception
	{
		// Returns a separate Url built by the copy constructor instead of the argument.
		return new Url(aValue);
	}
	
	@Override
	public Url parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseUrl(aValue);
	}
	
	@Override
	public Url parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getUrl(json, aKey);
	}

	@Override
	public Url parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseUrl(aNode);
	}

	@Override
	public String formatAsString(Url aValue) throws Exception
	{
		return DataTypeToStringUtil.formatUrl(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Url aValue)
	{
		// Declares no checked exception, unlike formatAsString and formatAsJackson in this class.
		DataTypeToJSONUtil.setUrl(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Url aValue) throws Exception
	{
		DataTypeToJacksonUtil.setUrl(aGenerator, aKey, aValue);
	}

}
