/*
 * Converts Double values between text, org.json objects and Jackson trees through one lazily
 * created instance, handing Double.class to the NumberConverter base. Each method delegates to the
 * static helper for its format.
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

public class DoubleConverter extends NumberConverter<Double>
{
	/**
	 * Stays null until the first getInstance call; that call and every later one return the same
	 * converter.
	 */
	private static DoubleConverter CONVERTER = null;
	
	public static DoubleConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new DoubleConverter();
		}
		
		return CONVERTER;
	}
	
	private DoubleConverter()
	{
		super(Double.class);
	}
	
	@Override
	public Double copy(Double aValue) throws Exception 
	{
		// Rewraps the primitive value, so the copy compares equal to the original, including NaN
		// and negative zero, whose bits are kept; a null argument raises NullPointerException.
		return Double.valueOf(aValue.doubleValue());
	}

	@Override
	public Double parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseDouble(aValue);
	}
	
	@Override
	public Double parseFromJSON(JSONObject json, String aKey) 
	{
		return JSONToDataTypeUtil.getDouble(json, aKey);
	}
	
	@Override
	public Double parseFromJackson(JsonNode aNode) throws Exception 
	{
		return JacksonToDataTypeUtil.parseDouble(aNode);
	}
	
	@Override
	public String formatAsString(Double aValue) throws Exception
	{
		return DataTypeToStringUtil.formatDouble(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, Double aValue) 
	{
		DataTypeToJSONUtil.setDouble(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Double aValue) throws Exception
	{
		DataTypeToJacksonUtil.setDouble(aGenerator, aKey, aValue);
	}
}
