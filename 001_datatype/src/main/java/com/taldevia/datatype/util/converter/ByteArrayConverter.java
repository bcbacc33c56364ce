/*
 * Converts ByteArray values to and from text, org.json objects and Jackson trees, routing each
 * direction through the matching static helper and sharing one lazily built instance. Here
 * formatAsJSON keeps the checked exception that the base method declares, so code calling it
 * through this class must handle that exception.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

public class ByteArrayConverter extends DataTypeConverter<ByteArray>
{
	/**
	 * Null until getInstance first runs; from then on that method returns this one object.
	 */
	private static ByteArrayConverter CONVERTER = null;
	
	public static ByteArrayConverter getInstance()
	{
		if(CONVERTER == null)
		{
			CONVERTER = new ByteArrayConverter();
		}
		
		return CONVERTER;
	}
	
	private ByteArrayConverter()
	{
		super(ByteArray.class);
	}
	
	@Override
	public ByteArray copy(ByteArray aValue) throws Exception 
	{
		// Leaves the copying to the ByteArray constructor that takes another ByteArray.
		return new ByteArray(aValue);
	}

	@Override
	public ByteArray parseFromString(String aValue) throws Exception 
	{
		return StringToDataTypeUtil.parseByteArray(aValue);
	}
	
	@Override
	public ByteArray parseFromJSON(JSONObject json, String aKey) 
	{
		return JSONToDataTypeUtil.getByteArray(json, aKey);
	}
	
	@Override
	public ByteArray parseFromJackson(JsonNode aNode) throws Exception 
	{
		return JacksonToDataTypeUtil.parseByteArray(aNode);
	}
	
	@Override
	public String formatAsString(ByteArray aValue) throws Exception 
	{
		return DataTypeToStringUtil.formatByteArray(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, ByteArray aValue) throws Exception 
	{
		DataTypeToJSONUtil.setByteArray(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, ByteArray aValue) throws Exception 
	{
		DataTypeToJacksonUtil.setByteArray(aGenerator, aKey, aValue);
	}
}
