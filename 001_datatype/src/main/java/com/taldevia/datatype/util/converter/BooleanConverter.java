/*
 * Converts Boolean values to and from strings, org.json objects and Jackson trees through a single
 * lazily created instance, delegating each direction to the static helper for that format.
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

public class BooleanConverter extends DataTypeConverter<Boolean>
{
	/**
	 * Created on the first getInstance call and reused by every later one; the private constructor
	 * leaves getInstance as the only way to obtain this converter.
	 */
	private static BooleanConverter CONVERTER = null;
	
	public static BooleanConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new BooleanConverter();
		}
		
		return CONVERTER;
	}
	
	private BooleanConverter()
	{
		super(Boolean.class);
	}
	
	@Override
	public Boolean copy(Boolean aValue) throws Exception
	{
		// Unboxes and then autoboxes through Boolean.valueOf, so it may hand back the shared TRUE
		// or FALSE object rather than a fresh one; a null argument raises NullPointerException.
		return aValue.booleanValue();
	}
	
	@Override
	public Boolean parseFromString(String aValue) 
	{
		return StringToDataTypeUtil.parseBoolean(aValue);
	}
	
	@Override
	public Boolean parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getBoolean(json, aKey);
	}
	
	@Override
	public Boolean parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseBoolean(aNode);
	}
	
	@Override
	public String formatAsString(Boolean aValue) 
	{
		return DataTypeToStringUtil.formatBoolean(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, Boolean aValue) 
	{
		DataTypeToJSONUtil.setBoolean(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Boolean aValue) throws Exception 
	{
		DataTypeToJacksonUtil.setBoolean(aGenerator, aKey, aValue);
	}
}
