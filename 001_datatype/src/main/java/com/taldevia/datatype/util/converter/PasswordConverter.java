/*
 * Converts Password values between object form, strings, org.json objects and Jackson nodes or
 * generators. Every method hands its arguments unchanged to the Password helper of the string,
 * JSON or Jackson utility class. A single instance is built on the first getInstance call and
 * reused afterwards, and the private constructor passes Password.class to DataTypeConverter.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for Password type.
 *
 */
public class PasswordConverter extends DataTypeConverter<Password>
{
	
	/**
	 * Filled lazily by getInstance; once it is set, every call returns this same object.
	 */
	private static PasswordConverter CONVERTER = null;
	
	public static PasswordConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new PasswordConverter();
		}
		return CONVERTER;
	}

	private PasswordConverter()
	{
		super(Password.class);
	}
	
	@Override
	public Password copy(Password aValue) throws Exception
	{
		// Creates a separate Password through the copy constructor instead of returning the
		// argument.
		return new Password(aValue);
	}
	
	@Override
	public Password parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parsePassword(aValue);
	}
	
	@Override
	public Password parseFromJSON(JSONObject json, String aKey)
	{
		// Passes the object and key to JSONToDataTypeUtil.getPassword and declares no checked
		// exception, unlike the string and Jackson parsers.
		return JSONToDataTypeUtil.getPassword(json, aKey);
	}
	
	@Override
	public Password parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parsePassword(aNode);
	}
	
	@Override
	public String formatAsString(Password aValue) throws Exception
	{
		return DataTypeToStringUtil.formatPassword(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, Password aValue)
	{
		DataTypeToJSONUtil.setPassword(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Password aValue) throws Exception
	{
		DataTypeToJacksonUtil.setPassword(aGenerator, aKey, aValue);
	}
	
}
