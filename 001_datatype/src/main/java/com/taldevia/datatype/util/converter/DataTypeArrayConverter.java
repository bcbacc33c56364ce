/*
 * Converts arrays by reusing an element converter and one separator character. An array is written
 * as its elements' strings joined by the separator, and it is read back by splitting the text into
 * tokens and parsing each one. The JSON and Jackson paths store that joined text as a single
 * string value and read it back the same way, so every format runs through parseFromString and
 * formatAsString.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringTokenAnalyser;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public abstract class DataTypeArrayConverter<T> extends DataTypeConverter<T[]>
{
	private final char separator;
	private final DataTypeConverter<T> converter;
	
	/**
	 * No class is passed to the base, so getType on an array converter returns null.
	 */
	public DataTypeArrayConverter(char aSeparator, DataTypeConverter<T> aConverter)
	{
		separator = aSeparator;
		converter = aConverter;
	}
	
	@Override
	public T[] copy(T[] aValue) throws Exception
	{
		// Shallow: the new array holds the same element references.
		return Arrays.copyOf(aValue, aValue.length);
	}
	
	@Override
	public T[] parseFromString(String aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			final ArrayList<T> aValueList = new ArrayList<T>();
			
			Util.parseStringToken(aValue, separator, new StringTokenAnalyser() 
			{
				@Override
				public void analyse(String aToken) 
				{
					try 
					{
						// A token that throws is printed and skipped, and a null result is
						// dropped, so the array may end up shorter than the number of tokens.
						T aConvertedToken = converter.parseFromString(aToken);
						
						if(aConvertedToken != null)
						{
							aValueList.add(aConvertedToken);
						}
					} 
					catch(Exception e) 
					{
						e.printStackTrace();
					}
				}
			});
			
			// The element converter must report a non-null getType, since that class becomes the
			// runtime class of the returned array.
			return aValueList.toArray((T[]) Array.newInstance(converter.getType(), Util.getLength(aValueList)));
		}
		
		return null;
	}

	@Override
	public T[] parseFromJSON(JSONObject json, String aKey) throws Exception 
	{
		String aValue = JSONToDataTypeUtil.getString(json, aKey);

		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}
		
		return null;
	}

	@Override
	public T[] parseFromJackson(JsonNode aNode) throws Exception 
	{
		String aValue = JacksonToDataTypeUtil.parseString(aNode);

		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}
		
		return null;
	}

	@Override
	public String formatAsString(T[] aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			StringBuilder buffer = new StringBuilder(1024);

			for(int i = 0; i < aValue.length; ++i)
			{
				buffer.append(converter.formatAsString(aValue[i]));

				// The separator goes only between elements: with three elements it follows indexes
				// 0 and 1, giving a,b,c with no trailing separator.
				if(i != aValue.length - 1)
				{
					buffer.append(separator);
				}
			}

			return buffer.toString();
		}

		return null;
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, T[] aValue) throws Exception
	{
		// An empty or null array writes nothing, leaving the key absent.
		if(!Util.isEmptyOrNull(aValue))
		{
			DataTypeToJSONUtil.setString(json, aKey, formatAsString(aValue));
		}
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, T[] aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			DataTypeToJacksonUtil.setString(aGenerator, aKey, formatAsString(aValue));
		}
	}
}
