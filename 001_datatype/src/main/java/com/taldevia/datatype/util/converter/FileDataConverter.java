/*
 * Converts FileData values between object form, strings, org.json objects and Jackson nodes or
 * generators. Each method forwards to the matching FileData helper of the string, JSON or Jackson
 * utility classes. getInstance creates one shared instance on its first call and returns it
 * afterwards. The constructor is private, so getInstance is the only way to obtain one.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.util.json.DataTypeToJSONUtil;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.datatype.util.json.jackson.JacksonToDataTypeUtil;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import org.json.JSONObject;

/**
 * DataType converter class for FileData type.
 *
 */
public class FileDataConverter extends DataTypeConverter<FileData>
{
	
	private static FileDataConverter CONVERTER = null;
	
	public static FileDataConverter getInstance()
	{
		if (CONVERTER == null)
		{
			CONVERTER = new FileDataConverter();
		}
		return CONVERTER;
	}

	private FileDataConverter()
	{
		super(FileData.class);
	}

	@Override
	public FileData copy(FileData aValue) throws Exception
	{
		// Returns a distinct FileData built through its copy constructor instead of the passed
		// reference.
		return new FileData(aValue);
	}
	
	@Override
	public FileData parseFromString(String aValue) throws Exception
	{
		return StringToDataTypeUtil.parseFileData(aValue);
	}

	@Override
	public FileData parseFromJSON(JSONObject json, String aKey)
	{
		return JSONToDataTypeUtil.getFileData(json, aKey);
	}

	@Override
	public FileData parseFromJackson(JsonNode aNode)
	{
		// Declares no checked exception, unlike the string parser and the string and Jackson
		// formatters of this class.
		return JacksonToDataTypeUtil.parseFileData(aNode);
	}
	
	@Override
	public String formatAsString(FileData aValue) throws Exception
	{
		return DataTypeToStringUtil.formatFileData(aValue);
	}
	
	@Override
	public void formatAsJSON(JSONObject json, String aKey, FileData aValue)
	{
		DataTypeToJSONUtil.setFileData(json, aKey, aValue);
	}
	
	@Override
	public void formatAsJackson(JsonGenerator aGenerator, String aKey, FileData aValue) throws Exception
	{
		DataTypeToJacksonUtil.setFileData(aGenerator, aKey, aValue);
	}

}
