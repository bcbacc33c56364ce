/*
 * Converts collections of one element type by pairing an element converter with a separator
 * character, and produces lists. Text is split into tokens and each token is parsed by the element
 * converter. Writing joins the element strings with the separator. The JSON and Jackson variants
 * store and read that joined text as one string field.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public abstract class DataTypeCollectionConverter<T> extends DataTypeConverter<Collection<T>>
{
	private final char separator;
	private final DataTypeConverter<T> converter;
	
	/**
	 * No class is passed to the base, so getType returns null for collection converters.
	 */
	public DataTypeCollectionConverter(char aSeparator, DataTypeConverter<T> aConverter)
	{
		separator = aSeparator;
		converter = aConverter;
	}

	@Override
	public Collection<T> copy(Collection<T> aValue) throws Exception 
	{
		// Always returns an ArrayList holding the same element references, whatever kind of
		// collection was given.
		return new ArrayList<>(aValue);
	}
	
	@Override
	public Collection<T> parseFromString(String aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			final List<T> aValueList = new ArrayList<T>();

			Util.parseStringToken(aValue, separator, new StringTokenAnalyser() 
			{
				@Override
				public void analyse(String aToken) 
				{
					try 
					{
						// A token that throws is printed and skipped rather than ending the parse,
						// and a null result is dropped, so the list may hold fewer elements than
						// there were tokens.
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

			return aValueList;
		}

		return null;
	}

	@Override
	public Collection<T> parseFromJSON(JSONObject json, String aKey) throws Exception 
	{
		String aValue = JSONToDataTypeUtil.getString(json, aKey);

		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}

		return null;
	}
	
	@Override
	public Collection<T> parseFromJackson(JsonNode aNode) throws Exception 
	{
		String aValue = JacksonToDataTypeUtil.parseString(aNode);

		if(!Util.isEmptyOrNull(aValue))
		{
			return parseFromString(aValue);
		}

		return null;
	}
	
	@Override
	public String formatAsString(Collection<T> aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			// Copied into a list so that elements can be read by index, in the collection's
			// iteration order.
			List<T> aValueList = new ArrayList<>(aValue);
			
			StringBuilder buffer = new StringBuilder(1024);

			for(int i = 0; i < Util.getLength(aValueList); ++i)
			{
				buffer.append(converter.formatAsString(aValueList.get(i)));

				if(i != Util.getLength(aValueList) - 1)
				{
					buffer.append(separator);
				}
			}

			return buffer.toString();
		}

		return null;
	}

	@Override
	public void formatAsJSON(JSONObject json, String aKey, Collection<T> aValue) throws Exception
	{
		// An empty or null collection leaves the key unwritten.
		if(!Util.isEmptyOrNull(aValue))
		{
			DataTypeToJSONUtil.setString(json, aKey, formatAsString(aValue));
		}
	}

	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Collection<T> aValue) throws Exception 
	{
		if(!Util.isEmptyOrNull(aValue))
		{
			DataTypeToJacksonUtil.setString(aGenerator, aKey, formatAsString(aValue));
		}
	}
}
