/*
 * Converts values of one enum class between object, string, org.json and Jackson forms by passing
 * each call to the utility helpers. Unlike the other converters here, it has no shared instance.
 * Each EnumConverter is bound to the enum class given to its constructor, and both the base class
 * and the parse methods receive that class.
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
 * DataType converter class for all enum types.
 *
 */
public class EnumConverter extends DataTypeConverter<Enum<?>>
{
	
	/**
	 * Kept because the parse helpers need the concrete enum class to pick a constant; the format
	 * helpers take only the value.
	 */
	private final Class<? extends Enum<?>> enumType;

	public EnumConverter(Class<? extends Enum<?>> anEnumType)
	{
		super(anEnumType);
		this.enumType = anEnumType;
	}

	@Override
	public Enum<?> copy(Enum<?> aValue) throws Exception
	{
		// Enum constants are single instances, so the value itself serves as its copy.
		return aValue;
	}
	
	@Override
	public Enum<?> parseFromString(String aValue)
	{
		return StringToDataTypeUtil.parseEnum(aValue, enumType);
	}

	@Override
	public Enum<?> parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getEnum(json, aKey, enumType);
	}

	@Override
	public Enum<?> parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseEnum(aNode, enumType);
	}
	
	@Override
	public String formatAsString(Enum<?> aValue)
	{
		return DataTypeToStringUtil.formatEnum(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, Enum<?> aValue)
	{
		DataTypeToJSONUtil.setEnum(json, aKey, aValue);
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Enum<?> aValue) throws Exception
	{
		DataTypeToJacksonUtil.setEnum(aGenerator, aKey, aValue);
	}
	
}
