/*
 * Base for array-valued checkers. Null and empty arrays count as null, equality uses a shared
 * array utility, and compare orders arrays by the text that the injected converter produces.
 * Ordering and substring tests are refused, and subclasses supply only the converter.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.DataTypeArrayConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public abstract class DataTypeArrayChecker<T> extends DataTypeChecker<T[]>
{
	private final DataTypeArrayConverter<T> converter;

	public DataTypeArrayChecker(DataTypeArrayConverter<T> aConverter)
	{
		this.converter = aConverter;
	}

	@Override
	public boolean isNull(T[] aValue)
	{
		return Util.isEmptyOrNull(aValue);
	}

	@Override
	public boolean isEquals(T[] aValue1, T[] aValue2) throws Exception
	{
		return Util.equalsGenericArray(aValue1, aValue2);
	}

	@Override
	public int compare(T[] aValue1, T[] aValue2) throws Exception
	{
		// Comparing the formatted strings keeps compare usable for sorting, even though isLower
		// and isUpper throw.
		return CompareUtil.compare(converter.formatAsString(aValue1), converter.formatAsString(aValue2));
	}

	@Override
	public boolean isLower(T[] aValue, T[] aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isUpper(T[] aValue, T[] aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(T[] aValue, String aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}
}
