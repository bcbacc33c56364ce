/*
 * Converts Long values between object form, strings, org.json objects and Jackson nodes or
 * generators, passing each call to the Long helpers of the string, JSON and Jackson utility
 * classes. It is a NumberConverter subtype with a private constructor, so it is reached only
 * through the instance that getInstance builds on first use.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for Long type.
 *
 */
public class LongConverter extends NumberConverter<Long>
{
	
	private static LongConverter CONVERTER = null;
	
	public static LongConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new LongConverter();
		}
		return CONVERTER;
	}

	private LongConverter()
	{
		super(Long.class);
	}
	
	@Override
	public Long copy(Long aValue) throws Exception
	{
		// Long.valueOf may return a cached object for small values, so copying 42 can yield the
		// same instance as the argument. A null argument throws NullPointerException when it is
		// unboxed.
		return Long.valueOf(aValue.longValue());
	}
	
	@Override
	public Long parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseLong(aValue);
	}

	@Override
	public Long parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getLong(json, aKey);
	}

	@Override
	public Long parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseLong(aNode);
	}

	@Override
	public String formatAsString(Long aValue) throws Exception
	{
		return DataTypeToStringUtil.formatLong(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Long aValue)
	{
		DataTypeToJSONUtil.setLong(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Long aValue) throws Exception
	{
		DataTypeToJacksonUtil.setLong(aGenerator, aKey, aValue);
	}

}
