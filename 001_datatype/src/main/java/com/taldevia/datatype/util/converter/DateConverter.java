/*
 * Converts Date values using one pattern fixed at construction. It passes that pattern to every
 * string, org.json and Jackson helper, so reading and writing agree on one text form. Subclasses
 * supply fixed patterns and keep one shared instance each.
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

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class DateConverter extends DataTypeConverter<Date>
{
	/**
	 * Shared by all six parse and format methods; it cannot change after construction.
	 */
	private final String pattern;
	
	public DateConverter(String aPattern)
	{
		super(Date.class);
		pattern = aPattern;
	}
	
	public String getPattern()
	{
		return pattern;
	}
	
	@Override
	public Date copy(Date aValue) throws Exception
	{
		// Going through a Calendar returns a new Date with the same millisecond instant, so later
		// changes to the original do not touch the copy; a null argument raises
		// NullPointerException.
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(aValue);
		return aCalendar.getTime();
	}
	
	@Override
	public Date parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseDate(aValue, pattern);
	}
	
	@Override
	public Date parseFromJSON(JSONObject json, String aKey) 
	{
		return JSONToDataTypeUtil.getDate(json, aKey, pattern);
	}
	
	@Override
	public Date parseFromJackson(JsonNode aNode) throws Exception 
	{
		return JacksonToDataTypeUtil.parseDate(aNode, pattern);
	}
	
	@Override
	public String formatAsString(Date aValue) throws Exception
	{
		return DataTypeToStringUtil.formatDate(aValue, pattern);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, Date aValue) 
	{
		DataTypeToJSONUtil.setDate(json, aKey, aValue, pattern);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, Date aValue) throws Exception 
	{
		DataTypeToJacksonUtil.setDate(aGenerator, aKey, aValue, pattern);
	}
}
