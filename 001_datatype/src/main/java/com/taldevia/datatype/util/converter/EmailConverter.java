/*
 * Converts Email values between object form, strings, org.json objects and Jackson nodes or
 * generators. Each method hands the work to the matching static helper in the string, JSON or
 * Jackson utility classes. One shared instance is created lazily by getInstance, and the private
 * constructor passes Email.class to DataTypeConverter.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for Email type.
 *
 */
public class EmailConverter extends DataTypeConverter<Email>
{

	/**
	 * Holds the single instance; it stays null until the first getInstance call.
	 */
	private static EmailConverter CONVERTER = null;
	
	public static EmailConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new EmailConverter();
		}
		return CONVERTER;
	}

	private EmailConverter()
	{
		super(Email.class);
	}

	@Override
	public Email copy(Email aValue) throws Exception
	{
		// Builds a new Email from the given one through the Email copy constructor, rather than
		// returning the same reference.
		return new Email(aValue);
	}

	@Override
	public Email parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseEmail(aValue);
	}

	@Override
	public Email parseFromJSON(JSONObject json, String aKey)
	{
		// Declares no checked exception, unlike the string and Jackson parsers of this class.
		return JSONToDataTypeUtil.getEmail(json, aKey);
	}

	@Override
	public Email parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseEmail(aNode);
	}

	@Override
	public String formatAsString(Email aValue) throws Exception
	{
		return DataTypeToStringUtil.formatEmail(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Email aValue)
	{
		DataTypeToJSONUtil.setEmail(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Email aValue) throws Exception
	{
		DataTypeToJacksonUtil.setEmail(aGenerator, aKey, aValue);
	}

}
