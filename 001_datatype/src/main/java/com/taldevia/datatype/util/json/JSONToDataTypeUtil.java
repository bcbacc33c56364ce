/*
 * Reads typed values out of an org.json JSONObject by key, mirroring DataTypeToJSONUtil. Each
 * getter first checks has(pKey) and returns null when the key is absent, so a missing key and a
 * value cleared by the setter look the same to callers. A present key is converted by the matching
 * org.json getter, which throws JSONException when the stored value cannot be converted to that
 * type. String-based data types go through getString and then a StringToDataTypeUtil parser, and
 * they treat an empty string as absent too.
 */
package com.taldevia.datatype.util.json;

import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;
import com.taldevia.util.Util;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONToDataTypeUtil
{
	public static Boolean getBoolean( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getBoolean( pKey);
		}
		
		return null;
	}
	
	/**
	 * pDefaultValue is used only when the key is missing; a key that holds a non-boolean value
	 * still throws from getBoolean.
	 */
	public static boolean getBooleanPrimitive( JSONObject pJson, String pKey, boolean pDefaultValue)
	{
		Boolean aValue = getBoolean( pJson, pKey);
		if( aValue != null)
		{
			return aValue.booleanValue();
		}
		else
		{
			return pDefaultValue;
		}
	}
	
	public static Integer getInteger( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getInt( pKey);
		}
		
		return null;
	}
	
	public static Double getDouble( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getDouble( pKey);
		}
		
		return null;
	}
	
	public static Long getLong( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getLong( pKey);
		}
		
		return null;
	}
	
	/**
	 * The number is read as a double first; BigDecimal.valueOf then uses the double's shortest
	 * decimal text, so a stored 0.1 comes back as BigDecimal 0.1 and not as the long binary
	 * expansion that new BigDecimal(double) would give.
	 */
	public static BigDecimal getBigDecimal( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return BigDecimal.valueOf( getDouble( pJson, pKey));
		}
		
		return null;
	}
	
	public static String getString( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getString( pKey);
		}
		
		return null;
	}
	
	/**
	 * Every element of the outer array must itself be an array, because getJSONArray(i) throws
	 * otherwise. For [["a","b"],["c"]] the rows have lengths 2 and 1, and an empty outer array
	 * yields a zero-length String[][].
	 */
	public static String[][] getStringArrayArray( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			JSONArray anArray = pJson.getJSONArray( pKey);
			String[][] aValue = new String[ anArray.length()][];
			
			for( int i = 0; i < anArray.length(); i++)
			{
				aValue[i] = getStringArray( anArray.getJSONArray( i));
			}
			
			return aValue;
		}
		
		return null;
	}
	
	/**
	 * The caller supplies the array, so there is no key check here; an empty array gives a
	 * zero-length result, never null.
	 */
	public static String[] getStringArray( JSONArray pArray)
	{
		String[] aValue = new String[ pArray.length()];
		
		for( int i = 0; i < pArray.length(); i++)
		{
			aValue[i] = pArray.getString(i);
		}
		
		return aValue;
	}
	
	public static String[] getStringArray( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			JSONArray anArray = pJson.getJSONArray( pKey);
			
			return getStringArray( anArray);
		}
		
		return null;
	}
	
	public static JSONObject getObject( JSONObject pJson, String pKey)
	{
		if( pJson.has( pKey))
		{
			return pJson.getJSONObject(pKey);
		}
		
		return null;
	}
	
	public static Date getDate( JSONObject pJson, String pKey, String pPattern)
	{
		String aValue = getString( pJson, pKey);
		
		// An empty string counts as absent. A malformed date throws JSONException, like the other
		// typed getters.
		if( !Util.isEmptyOrNull( aValue))
		{
			try
			{
				return StringToDataTypeUtil.parseDate( aValue, pPattern);
			}
			catch (Exception pException)
			{
				throw new JSONException(pException);
			}
		}
		
		return null;
	}
	
	/**
	 * An absent key and "" both return null without calling the parser. Failures thrown by
	 * parseEmail are not wrapped here, unlike in getDate, and the Color, Password, Text, TextArea,
	 * Url and ByteArray getters below follow the same pattern.
	 */
	public static Email getEmail( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseEmail( aValue);
		}
		
		return null;
	}
	
	public static Color getColor( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseColor( aValue);
		}
		
		return null;
	}
	
	public static Password getPassword( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parsePassword( aValue);
		}
		
		return null;
	}
	
	public static Text getText( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseText( aValue);
		}
		
		return null;
	}
	
	public static TextArea getTextArea( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseTextArea( aValue);
		}
		
		return null;
	}
	
	public static Url getUrl( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseUrl( aValue);
		}
		
		return null;
	}
	
	public static ByteArray getByteArray( JSONObject pJson, String pKey)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseByteArray( aValue);
		}
		
		return null;
	}
	
	/**
	 * Reads the nested object written by DataTypeToJSONUtil.setFileData. A missing "extension" or
	 * a missing or empty "data" member reaches the FileData constructor as null instead of raising
	 * an error.
	 */
	public static FileData getFileData( JSONObject pJson, String pKey)
	{
		JSONObject aValue = getObject( pJson, pKey);
		
		if( aValue != null)
		{
			String anExtension = getString( aValue, "extension");
			ByteArray aData = getByteArray( aValue, "data");
			
			return new FileData( anExtension, aData);
		}
		
		return null;
	}
	
	/**
	 * The result is typed only as Enum<?>, so callers must cast it to their own enum type.
	 */
	public static Enum<?> getEnum( JSONObject pJson, String pKey, Class<? extends Enum<?>> pEnum)
	{
		String aValue = getString( pJson, pKey);
		
		if( !Util.isEmptyOrNull( aValue))
		{
			return StringToDataTypeUtil.parseEnum( aValue, pEnum);
		}
		
		return null;
	}
	
	/**
	 * The default applies when the key is absent and also when it holds an empty string.
	 */
	public static Enum<?> getEnum( JSONObject pJson, String pKey, Class<? extends Enum<?>> pEnum, Enum<?> pDefaultValue)
	{
		Enum<?> aValue = getEnum( pJson, pKey, pEnum);
		if( aValue != null)
		{
			return aValue;
		}
		else
		{
			return pDefaultValue;
		}
	}
}
