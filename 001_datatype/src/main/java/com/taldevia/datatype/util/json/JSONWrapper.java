/*
 * Wraps a single org.json JSONObject and offers typed get and set methods by key. Most typed
 * getters return null for an absent key and otherwise hand the object and key to a converter's
 * parseFromJSON, and most setters call the converter's formatAsJSON, so the JSON form of each data
 * type is decided by the converters rather than here. Primitive getters and setters wrap the boxed
 * ones, and the getter default is used only for a missing key. Dates default to the pattern of the
 * DAY data type's converter, and both setDate(String, Date) and getDate(String) use it, so those
 * two pair up. Array and nested-object helpers work on JSONArray and JSONObject directly.
 */
package com.taldevia.datatype.util.json;

import com.taldevia.datatype.DataType;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.converter.BigDecimalConverter;
import com.taldevia.datatype.util.converter.BooleanConverter;
import com.taldevia.datatype.util.converter.ColorConverter;
import com.taldevia.datatype.util.converter.DateConverter;
import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.datatype.util.converter.EnumConverter;
import com.taldevia.datatype.util.converter.FileDataConverter;
import com.taldevia.datatype.util.converter.IntegerConverter;
import com.taldevia.datatype.util.converter.LongConverter;
import com.taldevia.datatype.util.converter.PasswordConverter;
import com.taldevia.datatype.util.converter.TextAreaConverter;
import com.taldevia.datatype.util.converter.TextConverter;
import com.taldevia.datatype.util.converter.UrlConverter;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONWrapper implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only state of the wrapper: every getter and setter reads or writes this object. It is
	 * marked transient, so Java serialization of the wrapper does not write it.
	 */
	private final transient JSONObject json;
	
	protected JSONWrapper()
	{
		json = new JSONObject();
	}
	
	/**
	 * The caller's object is kept as is rather than copied, so later changes made through either
	 * reference are seen by both.
	 */
	protected JSONWrapper( JSONObject pJSON)
	{
		json = pJSON;
	}
	
	/**
	 * Parses the text at construction; malformed JSON makes the JSONObject constructor throw
	 * JSONException, and no wrapper is created.
	 */
	protected JSONWrapper( String pJSON)
	{
		json = new JSONObject( pJSON);
	}
	
	/**
	 * Returns the live object, not a copy, so direct setters such as setString and changes made
	 * through this reference act on the same data.
	 */
	public JSONObject getJson()
	{
		return json;
	}
	
	@Override
	public String toString()
	{
		return json.toString();
	}
	
	/**
	 * Builds the list with Arrays.asList, so the result has a fixed size: set works, but add and
	 * remove throw UnsupportedOperationException. Each element must be convertible by getInt.
	 */
	public List<Integer> getIntegerList( String pKey) throws Exception
	{
		if( json.has( pKey))
		{
			JSONArray anArray = json.getJSONArray( pKey);
			Integer[] aValues = new Integer[ anArray.length()];
			
			for( int i = 0; i < anArray.length(); i++)
			{
				Integer aValue = Integer.valueOf( anArray.getInt( i));
				aValues[i] = aValue;
			}
			
			return Arrays.asList( aValues);
		}
		
		return null;
	}
	
	/**
	 * Uses the same conversion as getIntegerList but returns the array itself; an empty JSON array
	 * gives a zero-length array, while an absent key gives null.
	 */
	public Integer[] getIntegerArray( String pKey) throws Exception
	{
		if( json.has( pKey))
		{
			JSONArray anArray = json.getJSONArray( pKey);
			Integer[] aValues = new Integer[ anArray.length()];
			
			for( int i = 0; i < anArray.length(); i++)
			{
				Integer aValue = Integer.valueOf( anArray.getInt( i));
				aValues[i] = aValue;
			}
			
			return aValues;
		}
		
		return null;
	}
	
	public String[] getStringArray( String pKey)
	{
		if( json.has( pKey))
		{
			JSONArray anArray = json.getJSONArray( pKey);
			String[] aValues = new String[ anArray.length()];
			
			for( int i = 0; i < anArray.length(); i++)
			{
				aValues[i] = anArray.getString( i);
			}
			
			return aValues;
		}
		
		return null;
	}
	
	/**
	 * This method is static so it can wrap an array that is not stored under a key of this
	 * wrapper. Each element must be a JSON object, and each wrapper shares that element instead of
	 * copying it.
	 */
	public static JSONWrapper[] getWrapperArray( JSONArray pJSONArray)
	{
		JSONWrapper[] aValues = new JSONWrapper[ pJSONArray.length()];
		
		for( int i = 0; i < pJSONArray.length(); i++)
		{
			aValues[i] = new JSONWrapper( pJSONArray.getJSONObject( i));
		}
		
		return aValues;
	}
	
	public JSONWrapper[] getWrapperArray( String pKey)
	{
		if( json.has( pKey))
		{
			JSONArray anArray = json.getJSONArray( pKey);
			JSONWrapper[] aValues = new JSONWrapper[ anArray.length()];
			
			for( int i = 0; i < anArray.length(); i++)
			{
				aValues[i] = new JSONWrapper( anArray.getJSONObject( i));
			}
			
			return aValues;
		}
		
		return null;
	}
	
	public JSONObject getObject( String pKey)
	{
		if( json.has( pKey))
		{
			return json.getJSONObject( pKey);
		}
		
		return null;
	}
	
	/**
	 * Takes the pattern from DataType.DAY's converter, which must be a DateConverter for the cast
	 * to succeed.
	 */
	public Date getDate( String pKey)
	{
		return getDate(pKey, ((DateConverter) DataType.DAY.getConverter()).getPattern());
	}
	
	/**
	 * A new DateConverter is built on each call because the pattern varies; the has check means it
	 * is only asked to parse a key that exists.
	 */
	public Date getDate( String pKey, String pPattern)
	{
		if( json.has( pKey))
		{
			return new DateConverter(pPattern).parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	/**
	 * The default covers only a missing key; a present key is still parsed by BooleanConverter.
	 */
	public boolean getBooleanPrimitive( String pKey, boolean pDefaultValue)
	{
		Boolean aValue = getBoolean( pKey);
		
		if( aValue != null)
		{
			return aValue.booleanValue();
		}
		else
		{
			return pDefaultValue;
		}
	}

	public Boolean getBoolean( String pKey)
	{
		if( json.has( pKey))
		{
			return BooleanConverter.getInstance().parseFromJSON(json, pKey);
		}
		
		return null;
	}
	
	public FileData getFileData( String pKey)
	{
		if( json.has( pKey))
		{
			return FileDataConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public BigDecimal getBigDecimal( String pKey)
	{
		if( json.has( pKey))
		{
			return BigDecimalConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public TextArea getTextArea( String pKey)
	{
		if( json.has( pKey))
		{
			return TextAreaConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public Password getPassword( String pKey)
	{
		if( json.has( pKey))
		{
			return PasswordConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public Url getUrl( String pKey)
	{
		if( json.has( pKey))
		{
			return UrlConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public Color getColor( String pKey)
	{
		if( json.has( pKey))
		{
			return (Color) ColorConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public Email getEmail( String pKey)
	{
		if( json.has( pKey))
		{
			return EmailConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}

	/**
	 * Unlike the typed getters, this reads the raw string straight from the JSON with no
	 * converter.
	 */
	public String getString( String pKey)
	{
		if( json.has( pKey))
		{
			return json.getString( pKey);
		}
		
		return null;
	}
	
	public Text getText( String pKey)
	{
		if( json.has( pKey))
		{
			return TextConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	/**
	 * As with getBooleanPrimitive, pDefaultValue covers only a missing key; getDoublePrimitive and
	 * getLongPrimitive behave the same way.
	 */
	public int getIntegerPrimitive( String pKey, int pDefaultValue)
	{
		Integer aValue = getInteger( pKey);
		
		if( aValue != null)
		{
			return aValue.intValue();
		}
		else
		{
			return pDefaultValue;
		}
	}
	
	public Integer getInteger( String pKey)
	{
		if( json.has( pKey))
		{
			return IntegerConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public double getDoublePrimitive( String pKey, double pDefaultValue)
	{
		Double aValue = getDouble( pKey);
		
		if( aValue != null)
		{
			return aValue.doubleValue();
		}
		else
		{
			return pDefaultValue;
		}
	}
	
	public Double getDouble( String pKey)
	{
		if( json.has( pKey))
		{
			return DoubleConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	public long getLongPrimitive( String pKey, long pDefaultValue)
	{
		Long aValue = getLong( pKey);
		
		if( aValue != null)
		{
			return aValue.longValue();
		}
		else
		{
			return pDefaultValue;
		}
	}
	
	public Long getLong( String pKey)
	{
		if( json.has( pKey))
		{
			return LongConverter.getInstance().parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	/**
	 * A new EnumConverter is built for pEnumType on each call, and the Enum<?> result must be cast
	 * by the caller.
	 */
	public Enum<?> getEnum( String pKey, Class<? extends Enum<?>> pEnumType) throws Exception
	{
		if( json.has( pKey))
		{
			return new EnumConverter(pEnumType).parseFromJSON( json, pKey);
		}
		
		return null;
	}
	
	/**
	 * Unlike setIntegerArray, an empty input is not special-cased: it writes [] under the key.
	 * Each element is placed at its own index i, so the JSON order matches the input.
	 */
	public void setStringArray( String pKey, String[] pValue)
	{
		JSONArray anArray = new JSONArray();
		for( int i = 0; i < pValue.length; i++)
		{
			anArray.put( i, pValue[i]);
		}
		
		json.put( pKey, anArray);
	}
	
	/**
	 * A null or empty collection removes the key. Otherwise the collection is copied into an
	 * Integer[] in iteration order and written by the array overload.
	 */
	public void setIntegerArray( String pKey, Collection<Integer> pValue)
	{
		if( !Util.isEmptyOrNull( pValue))
		{
			setIntegerArray( pKey, pValue.toArray( new Integer[Util.getLength(pValue)]));
		}
		else
		{
			json.remove( pKey);
		}
	}
	
	/**
	 * A null or empty array removes the key, so after writing an empty array getIntegerList
	 * returns null rather than an empty list. Each element is unboxed with intValue before it is
	 * placed at index i.
	 */
	public void setIntegerArray( String pKey, Integer[] pValue)
	{
		if( !Util.isEmptyOrNull( pValue))
		{
			JSONArray anArray = new JSONArray();
			for( int i = 0; i < pValue.length; i++)
			{
				anArray.put( i, pValue[i].intValue());
			}
			
			json.put( pKey, anArray);
		}
		else
		{
			json.remove( pKey);
		}
	}
	
	/**
	 * Like setStringArray, an empty int[] writes [] instead of removing the key.
	 */
	public void setIntegerPrimitiveArray( String pKey, int[] pValue)
	{
		JSONArray anArray = new JSONArray();
		for( int i = 0; i < pValue.length; i++)
		{
			anArray.put( i, pValue[i]);
		}
		
		json.put( pKey, anArray);
	}
	
	/**
	 * Replaces any value under pKey with a new empty object; fill it afterwards through
	 * getObject(pKey), which returns that same stored object.
	 */
	public void setObject( String pKey)
	{
		json.put( pKey, new JSONObject());
	}
	
	public void setString( String pKey, String pValue)
	{
		// org.json's put removes the key when the value is null, so a null string clears the entry
		// just as the converter-based setters are meant to.
		json.put( pKey, pValue);
	}
	
	public void setDate( String pKey, Date pValue)
	{
		setDate(pKey, pValue, ((DateConverter) DataType.DAY.getConverter()).getPattern());
	}
	
	/**
	 * A DateConverter is built on each call with the given pattern; reading the value back needs
	 * getDate with that same pattern.
	 */
	public void setDate( String pKey, Date pValue, String pPattern)
	{
		new DateConverter(pPattern).formatAsJSON( json, pKey, pValue);
	}
	
	public void setBooleanPrimitive( String pKey, boolean pValue)
	{
		// The primitive is autoboxed, so the boxed setter never receives null;
		// setIntegerPrimitive, setDoublePrimitive and setLongPrimitive delegate the same way.
		setBoolean( pKey, pValue);
	}
	
	public void setBoolean( String pKey, Boolean pValue)
	{
		BooleanConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setFileData( String pKey, FileData pValue)
	{
		FileDataConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setBigDecimal( String pKey, BigDecimal pValue)
	{
		BigDecimalConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setTextArea( String pKey, TextArea pValue)
	{
		TextAreaConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setText( String pKey, Text pValue)
	{
		TextConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setPassword( String pKey, Password pValue)
	{
		PasswordConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setUrl( String pKey, Url pValue)
	{
		UrlConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setColor( String pKey, Color pValue)
	{
		ColorConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setEmail( String pKey, Email pValue)
	{
		EmailConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setIntegerPrimitive( String pKey, int pValue)
	{
		setInteger( pKey, pValue);
	}
	
	public void setInteger( String pKey, Integer pValue)
	{
		IntegerConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setDoublePrimitive( String pKey, double pValue)
	{
		setDouble( pKey, pValue);
	}
	
	public void setDouble( String pKey, Double pValue)
	{
		DoubleConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setLongPrimitive( String pKey, long pValue)
	{
		setLong( pKey, pValue);
	}
	
	public void setLong( String pKey, Long pValue)
	{
		LongConverter.getInstance().formatAsJSON( json, pKey, pValue);
	}
	
	public void setEnum( String pKey, Enum<?> pValue, Class<? extends Enum<?>> pEnumType) throws Exception
	{
		// A new EnumConverter is built for pEnumType on each call, matching the one getEnum builds
		// for the same type.
		new EnumConverter(pEnumType).formatAsJSON( json, pKey, pValue);
	}
}
