/*
 * Converts plain Strings between string, org.json and Jackson forms. The JSON and Jackson
 * directions go through the utility helpers, while the string directions are handled here by
 * trimming. getInstance lazily creates one shared instance, which StringCollectionConverter also
 * uses, though the public constructor allows more.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.util.Util;

import org.json.JSONObject;

/**
 * DataType converter class for String type.
 *
 */
public class StringConverter extends DataTypeConverter<String>
{
	
	private static StringConverter CONVERTER = null;
	
	public static StringConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new StringConverter();
		}
		return CONVERTER;
	}

	public StringConverter()
	{
		super(String.class);
	}
	
	@Override
	public String copy(String aValue) throws Exception
	{
		// Java strings are immutable, so sharing the reference is a sufficient copy.
		return aValue;
	}

	@Override
	public String parseFromString(String aValue) throws Exception
	{
		// Returns null when Util.isEmptyOrNull accepts the input, otherwise the trimmed text, so "
		// ab " becomes "ab".
		return Util.isEmptyOrNull(aValue) ? null : aValue.trim();
	}

	@Override
	public String parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getString(json, aKey);
	}

	@Override
	public String parseFromJackson(JsonNode aNode) throws Exception
	{
		return JacksonToDataTypeUtil.parseString(aNode);
	}
	
	@Override
	public String formatAsString(String aValue) throws Exception
	{
		// Uses the same null-or-trim rule as parseFromString.
		return Util.isEmptyOrNull(aValue) ? null : aValue.trim();
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, String aValue) throws Exception
	{
		DataTypeToJSONUtil.setString(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, String aValue) throws Exception
	{
		DataTypeToJacksonUtil.setString(aGenerator, aKey, aValue);
	}

}
