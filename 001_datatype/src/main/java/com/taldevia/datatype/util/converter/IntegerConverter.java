/*
 * Converts Integer values between object form, strings, org.json objects and Jackson nodes or
 * generators by forwarding each call to the Integer helpers of the string, JSON and Jackson
 * utility classes. It extends NumberConverter. Its single lazily built instance is the one that
 * the Integer array and collection converters also use.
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
 * DataType converter class for Integer type.
 *
 */
public class IntegerConverter extends NumberConverter<Integer>
{
	
	/**
	 * Null until getInstance first runs; IntegerArrayConverter and IntegerCollectionConverter also
	 * obtain their element converter through it.
	 */
	private static IntegerConverter CONVERTER = null;
	
	public static IntegerConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new IntegerConverter();
		}
		return CONVERTER;
	}

	private IntegerConverter()
	{
		super(Integer.class);
	}
	
	@Override
	public Integer copy(Integer aValue) throws Exception
	{
		// Unboxes and reboxes the value, so a null argument throws NullPointerException. Because
		// of Integer caching, small values such as 5 may come back as the very same object.
		return aValue.intValue();
	}
	
	@Override
	public Integer parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseInteger(aValue);
	}

	@Override
	public Integer parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getInteger(json, aKey);
	}

	@Override
	public Integer parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseInteger(aNode);
	}

	@Override
	public String formatAsString(Integer aValue) throws Exception
	{
		return DataTypeToStringUtil.formatInteger(aValue);
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Integer aValue)
	{
		DataTypeToJSONUtil.setInteger(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Integer aValue) throws Exception
	{
		DataTypeToJacksonUtil.setInteger(aGenerator, aKey, aValue);
	}

}
