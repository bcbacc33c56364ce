/*
 * Writes typed values into an org.json JSONObject under a given key, with one static setter per
 * value type. Every setter follows one rule: a non-null value is written and replaces whatever the
 * key held, while a null value removes the key, so clearing a field leaves no stale entry behind.
 * Primitive overloads box their argument and delegate to the object overload. Custom data types
 * are stored as strings, and FileData as a nested object; JSONToDataTypeUtil reads each of these
 * shapes back.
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
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.util.Util;
import com.taldevia.util.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataTypeToJSONUtil
{
	/**
	 * The boxed value can never be null, so this overload always writes the key instead of
	 * removing it; the int, double and long overloads below behave the same way.
	 */
	public static void setBoolean( JSONObject pJson, String pKey, boolean pValue)
	{
		setBoolean( pJson, pKey, Boolean.valueOf(pValue));
	}
	
	public static void setBoolean( JSONObject pJson, String pKey, Boolean pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue.booleanValue());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setInt( JSONObject pJson, String pKey, int pValue)
	{
		setInteger( pJson, pKey, Integer.valueOf(pValue));
	}
	public static void setInteger( JSONObject pJson, String pKey, Integer pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue.intValue());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setDouble( JSONObject pJson, String pKey, double pValue)
	{
		setDouble( pJson, pKey, Double.valueOf(pValue));
	}
	public static void setDouble( JSONObject pJson, String pKey, Double pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue.doubleValue());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setLong( JSONObject pJson, String pKey, long pValue)
	{
		setLong( pJson, pKey, Long.valueOf(pValue));
	}
	
	public static void setLong( JSONObject pJson, String pKey, Long pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue.longValue());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Stored as a JSON number through doubleValue, not as a string;
	 * JSONToDataTypeUtil.getBigDecimal rebuilds it with BigDecimal.valueOf of that double.
	 */
	public static void setBigDecimal( JSONObject pJson, String pKey, BigDecimal pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue.doubleValue());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setString( JSONObject pJson, String pKey, String pValue)
	{
		if( pValue != null)
		{
			pJson.put( pKey, pValue);
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Writes an array of arrays, one inner array per row, keeping each row's own length:
	 * {{"a","b"},{"c"}} becomes [["a","b"],["c"]]. A null or empty outer array removes the key, so
	 * reading it back gives null rather than an empty array.
	 */
	public static void setStringArrayArray( JSONObject pJson, String pKey, String[][] pValue)
	{
		if( !Util.isEmptyOrNull( pValue))
		{
			JSONArray anArray = new JSONArray();
			for( String[] aValueItems : pValue)
			{
				JSONArray aSubArray = new JSONArray();
				for( String aValueItem : aValueItems)
				{
					aSubArray.put( aValueItem);
				}
				anArray.put( aSubArray);
			}
			pJson.put( pKey, anArray);
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Follows the same rule as setStringArrayArray: null or empty input removes the key instead of
	 * writing [].
	 */
	public static void setStringArray( JSONObject pJson, String pKey, String[] pValue)
	{
		if( !Util.isEmptyOrNull( pValue))
		{
			JSONArray anArray = new JSONArray();
			for( String aValueItem : pValue)
			{
				anArray.put( aValueItem);
			}
			pJson.put( pKey, anArray);
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * The date is stored as a string formatted by DateUtil with pPattern, so a reader must pass
	 * the same pattern to JSONToDataTypeUtil.getDate to parse it back.
	 */
	public static void setDate( JSONObject pJson, String pKey, Date pValue, String pPattern)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, DateUtil.formatDate( pValue, pPattern));
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Email, color, password, text, text area and URL values are all stored as their toString
	 * text, and the matching JSONToDataTypeUtil getters parse that text back through
	 * StringToDataTypeUtil.
	 */
	public static void setEmail( JSONObject pJson, String pKey, Email pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setColor( JSONObject pJson, String pKey, Color pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setPassword( JSONObject pJson, String pKey, Password pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setText( JSONObject pJson, String pKey, Text pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setTextArea( JSONObject pJson, String pKey, TextArea pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	public static void setUrl( JSONObject pJson, String pKey, Url pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * The bytes are stored as the string from DataTypeToStringUtil.formatByteArray, which
	 * JSONToDataTypeUtil.getByteArray passes to StringToDataTypeUtil.parseByteArray.
	 */
	public static void setByteArray( JSONObject pJson, String pKey, ByteArray pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, DataTypeToStringUtil.formatByteArray( pValue));
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Written as a nested object {"extension": ..., "data": ...}. Each member goes through the
	 * null-removes rule, so a null extension or null data is left out of the nested object rather
	 * than written as null.
	 */
	public static void setFileData( JSONObject pJson, String pKey, FileData pValue)
	{
		if( pValue != null)
		{
			JSONObject anObject = new JSONObject();
			setString( anObject, "extension", pValue.getExtension());
			setByteArray( anObject, "data", pValue.getData());
			pJson.put( pKey, anObject);
		}
		else
		{
			pJson.remove( pKey);
		}
	}
	
	/**
	 * Stores toString, which for an enum constant that does not override it is the constant's
	 * name.
	 */
	public static void setEnum( JSONObject pJson, String pKey, Enum<?> pValue)
	{
		if( pValue != null)
		{
			setString( pJson, pKey, pValue.toString());
		}
		else
		{
			pJson.remove( pKey);
		}
	}
}
