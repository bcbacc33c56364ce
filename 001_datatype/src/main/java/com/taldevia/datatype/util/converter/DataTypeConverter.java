/*
 * Defines the contract every converter follows: copy a value, parse it from a string, an org.json
 * object or a Jackson node, and format it back into each. It keeps the Class the converter
 * handles. Untyped entry points cast an Object to the converter's type and forward it to the typed
 * methods.
 */
package com.taldevia.datatype.util.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONObject;

public abstract class DataTypeConverter<T>
{
	private final Class<? extends T> type;
	
	protected DataTypeConverter()
	{
		// Used by converters that pass no class, so getType returns null for them.
		type = null;
	}
	
	protected DataTypeConverter(Class<? extends T> aType)
	{
		type = aType;
	}
	
	public Class<? extends T> getType()
	{
		return type;
	}
	
	@SuppressWarnings("unchecked")
	public String genericFormatAsString(Object aValue) throws Exception
	{
		// The cast is unchecked because of erasure and does nothing here, so a value of the wrong
		// class fails with ClassCastException only when an overriding method uses it as its own
		// type.
		return formatAsString((T)aValue);
	}
	
	@SuppressWarnings("unchecked")
	public void genericFormatAsJSON(JSONObject json, String aKey, Object aValue) throws Exception
	{
		formatAsJSON(json, aKey, (T)aValue);
	}
	
	@SuppressWarnings("unchecked")
	public void genericFormatAsJackson(JsonGenerator aGenerator, String aKey, Object aValue) throws Exception
	{
		formatAsJackson(aGenerator, aKey, (T)aValue);
	}
	
	@SuppressWarnings("unchecked")
	public int genericHashCode(Object aValue) throws Exception
	{
		return hashCode((T)aValue);
	}
	
	public int hashCode(T aValue) throws Exception
	{
		// Defaults to the value's own hashCode; a null value raises NullPointerException.
		return aValue.hashCode();
	}
	
	public abstract T copy(T aValue) throws Exception;
	
	public abstract T parseFromString(String aValue) throws Exception;
	
	public abstract T parseFromJSON(JSONObject json, String aKey) throws Exception;
	
	public abstract T parseFromJackson(JsonNode aNode) throws Exception;
	
	public abstract String formatAsString(T aValue) throws Exception;
	
	public abstract void formatAsJSON(JSONObject json, String aKey, T aValue) throws Exception;
	
	public abstract void formatAsJackson(JsonGenerator aGenerator, String aKey, T aValue) throws Exception;
}
