/*
 * Enumerates the value kinds the program handles and binds each to a category, a converter, a
 * checker and, for some, an XML adapter class, all fixed at construction. Callers pick a kind and
 * reach its conversion, checking or XML mapping through the getters, while the is* methods group
 * kinds by identity or by category. The static except methods filter one constant out of an array
 * or a list. ENUM carries no category, converter, checker or adapter, so the four field getters
 * return null for it and getType needs a constant other than ENUM.
 */
package com.taldevia.datatype;

import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.email.EmailXmlAdapter;
import com.taldevia.datatype.number.DoubleXmlAdapter;
import com.taldevia.datatype.url.UrlXmlAdapter;
import com.taldevia.datatype.util.checker.BigDecimalChecker;
import com.taldevia.datatype.util.checker.BooleanChecker;
import com.taldevia.datatype.util.checker.ColorChecker;
import com.taldevia.datatype.util.checker.DataTypeChecker;
import com.taldevia.datatype.util.checker.DateChecker;
import com.taldevia.datatype.util.checker.DoubleChecker;
import com.taldevia.datatype.util.checker.EmailChecker;
import com.taldevia.datatype.util.checker.FileDataChecker;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.datatype.util.checker.LongChecker;
import com.taldevia.datatype.util.checker.StringChecker;
import com.taldevia.datatype.util.checker.UrlChecker;
import com.taldevia.datatype.util.converter.BigDecimalConverter;
import com.taldevia.datatype.util.converter.BooleanConverter;
import com.taldevia.datatype.util.converter.ColorConverter;
import com.taldevia.datatype.util.converter.DataTypeConverter;
import com.taldevia.datatype.util.converter.DateConverterChrono;
import com.taldevia.datatype.util.converter.DateConverterDay;
import com.taldevia.datatype.util.converter.DateConverterTime;
import com.taldevia.datatype.util.converter.DateConverterTimestamp;
import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.datatype.util.converter.FileDataConverter;
import com.taldevia.datatype.util.converter.IntegerConverter;
import com.taldevia.datatype.util.converter.LongConverter;
import com.taldevia.datatype.util.converter.StringConverter;
import com.taldevia.datatype.util.converter.UrlConverter;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * DataType
 */
public enum DataType
{

	/**
	 * TEXT, PASSWORD and TEXTAREA share the same string converter and checker, and the four date
	 * kinds share one checker and adapter and differ only in converter; code that must tell such
	 * kinds apart has to compare the constants themselves.
	 */
	ENUM ( null, null, null, null )
	
	, URL ( DataTypeCategory.STRING, UrlConverter.getInstance(), UrlChecker.getInstance(), UrlXmlAdapter.class )
	
	, TEXT ( DataTypeCategory.STRING, StringConverter.getInstance(), StringChecker.getInstance(), null )
	
	, PASSWORD ( DataTypeCategory.STRING, StringConverter.getInstance(), StringChecker.getInstance(), null )
	
	, COLOR ( DataTypeCategory.STRING, ColorConverter.getInstance(), ColorChecker.getInstance(), null )
	
	, EMAIL ( DataTypeCategory.STRING, EmailConverter.getInstance(), EmailChecker.getInstance(), EmailXmlAdapter.class )
	
	, TEXTAREA ( DataTypeCategory.STRING, StringConverter.getInstance(), StringChecker.getInstance(), null )
	
	, BOOLEAN ( DataTypeCategory.BOOLEAN, BooleanConverter.getInstance(), BooleanChecker.getInstance(), null )
	
	, FILEDATA ( DataTypeCategory.FILEDATA, FileDataConverter.getInstance(), FileDataChecker.getInstance(), null )
	
	, TIME ( DataTypeCategory.DATE, DateConverterTime.getInstance(), DateChecker.getInstance(), DateXmlAdapter.class )
	
	, TIMESTAMP ( DataTypeCategory.DATE, DateConverterTimestamp.getInstance(), DateChecker.getInstance(), DateXmlAdapter.class )
	
	, CHRONO ( DataTypeCategory.DATE, DateConverterChrono.getInstance(), DateChecker.getInstance(), DateXmlAdapter.class )
	
	, DAY ( DataTypeCategory.DATE, DateConverterDay.getInstance(), DateChecker.getInstance(), DateXmlAdapter.class )
	
	, INTEGER ( DataTypeCategory.NUMBER, IntegerConverter.getInstance(), IntegerChecker.getInstance(), null )
	
	, DOUBLE ( DataTypeCategory.NUMBER, DoubleConverter.getInstance(), DoubleChecker.getInstance(), DoubleXmlAdapter.class )
	
	, LONG ( DataTypeCategory.NUMBER, LongConverter.getInstance(), LongChecker.getInstance(), null )
	
	, BIGDECIMAL ( DataTypeCategory.NUMBER, BigDecimalConverter.getInstance(), BigDecimalChecker.getInstance(), null );

	
	/**
	 * Null only for ENUM; isNumber and isText test this field, so ENUM is neither.
	 */
	private final DataTypeCategory category;
	
	private final DataTypeConverter<?> converter;
	
	private final DataTypeChecker<?> checker;
	
	/**
	 * Null for ENUM and for every kind declared without an adapter, such as TEXT, INTEGER or
	 * BOOLEAN, so callers must check for null before using it.
	 */
	private final Class<? extends XmlAdapter<?,?>> xmlAdapterClass;

	
	private DataType ( DataTypeCategory aCategory, DataTypeConverter<?> aConverter, DataTypeChecker<?> aChecker, Class<? extends XmlAdapter<?,?>> anXmlAdapterClass )
	{
		this.category = aCategory;
		
		this.converter = aConverter;
		
		this.checker = aChecker;
		
		this.xmlAdapterClass = anXmlAdapterClass;
	}
	
	
	/**
	 * Reports the Java type of the bound converter, so the result follows the converter rather
	 * than the constant.
	 */
	public Class<?> getType ()
	{
		return this.converter.getType ();
	}
	
	
	public DataTypeCategory getCategory ()
	{
		return this.category;
	}
	
	
	public DataTypeConverter<?> getConverter ()
	{
		return this.converter;
	}
	
	
	public DataTypeChecker<?> getChecker ()
	{
		return this.checker;
	}
	
	
	public Class<? extends XmlAdapter<?,?>> getXmlAdapterClass ()
	{
		return this.xmlAdapterClass;
	}
	
	
	public boolean isNumberInteger ()
	{
		if ( this == DataType.INTEGER )
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean isNumberDouble ()
	{
		if ( this == DataType.DOUBLE )
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean isNumberLong ()
	{
		if ( this == DataType.LONG )
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean isNumberBigDecimal ()
	{
		if ( this == DataType.BIGDECIMAL )
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * True for INTEGER, DOUBLE, LONG and BIGDECIMAL, the kinds built with the NUMBER category;
	 * unlike isNumberInteger and its siblings it tests category, not identity.
	 */
	public boolean isNumber ()
	{
		if ( this.category == DataTypeCategory.NUMBER )
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean isFileData ()
	{
		if ( this == DataType.FILEDATA )
		{
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * True for URL, TEXT, PASSWORD, COLOR, EMAIL and TEXTAREA, the kinds whose category is STRING.
	 */
	public boolean isText ()
	{
		if ( this.category == DataTypeCategory.STRING )
		{
			return true;
		}
		
		return false;
	}
	

	/**
	 * Builds a new array without any occurrence of the given constant and keeps the rest in order,
	 * duplicates included; removing TEXT from [URL, TEXT, EMAIL, TEXT] yields [URL, EMAIL].
	 */
	public static final DataType[] except ( DataType aParameter, DataType[] aValues )
	{
		// With no constant to remove or no values, the input reference comes back as is, not a
		// copy.
		if ( aParameter == null || Util.isEmptyOrNull ( aValues ) )
		{
			return aValues;
		}
		
		final List<DataType> aNewValues = new ArrayList<DataType> ();
		
		for ( final DataType aValue : aValues )
		{
			// Identity comparison is enough because each enum constant is a single instance.
			if ( aParameter != aValue )
			{
				aNewValues.add ( aValue );
			}
		}
		
		return aNewValues.toArray ( new DataType[ Util.getLength ( aNewValues ) ] );
	}
	

	/**
	 * Same filtering for lists: a fresh ArrayList is returned when filtering runs, otherwise the
	 * caller's own list, so modifying the result may also modify the input.
	 */
	public static final List<DataType> except ( DataType aParameter, List<DataType> aValues )
	{
		if ( aParameter == null || Util.isEmptyOrNull ( aValues ) )
		{
			return aValues;
		}
		
		final List<DataType> aNewValues = new ArrayList<DataType> ();
		
		for ( final DataType aValue : aValues )
		{
			if ( aParameter != aValue )
			{
				aNewValues.add ( aValue );
			}
		}
		
		return aNewValues;
	}
	

}
