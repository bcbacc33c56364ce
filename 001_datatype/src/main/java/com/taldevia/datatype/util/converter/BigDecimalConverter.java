/*
 * Converts BigDecimal values between objects, plain strings, org.json objects and Jackson trees,
 * through one lazily created shared instance. Each parse and format method hands its work to the
 * matching static helper in the string, JSON or Jackson utility classes, so behaviour on malformed
 * or absent input is whatever those helpers do.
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

import java.math.BigDecimal;

import org.json.JSONObject;

public class BigDecimalConverter extends NumberConverter<BigDecimal>
{
	/**
	 * Left null until the first getInstance call creates the converter; every later call returns
	 * that same object.
	 */
	private static BigDecimalConverter CONVERTER = null;
	
	public static BigDecimalConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new BigDecimalConverter();
		}
		
		return CONVERTER;
	}
	
	private BigDecimalConverter()
	{
		super(BigDecimal.class);
	}
	
	@Override
	public BigDecimal copy(BigDecimal aValue) throws Exception 
	{
		// Rebuilds the number from its unscaled digits and scale, so the copy keeps the scale:
		// 1.50 gives unscaled 150 and scale 2 and comes back as 1.50, not 1.5. A null argument
		// raises NullPointerException.
		return new BigDecimal(aValue.unscaledValue(), aValue.scale());
	}

	@Override
	public BigDecimal parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseBigDecimal(aValue);
	}
	
	@Override
	public BigDecimal parseFromJSON(JSONObject json, String aKey) 
	{
		return JSONToDataTypeUtil.getBigDecimal(json, aKey);
	}
	
	@Override
	public BigDecimal parseFromJackson(JsonNode aNode) throws Exception 
	{
		return JacksonToDataTypeUtil.parseBigDecimal(aNode);
	}
	
	@Override
	public String formatAsString(BigDecimal aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatBigDecimal(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, BigDecimal aValue) 
	{
		DataTypeToJSONUtil.setBigDecimal(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, BigDecimal aValue) throws Exception 
	{
		DataTypeToJacksonUtil.setBigDecimal(aGenerator, aKey, aValue);
	}
}
