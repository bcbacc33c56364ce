/*
 * Base for collection-valued checkers. A null or empty collection counts as null, equality goes
 * through EqualsUtil, and compare orders collections by the text that the injected converter
 * produces. Containment and ordering rules stay abstract for subclasses.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.DataTypeCollectionConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;
import com.taldevia.util.equals.EqualsUtil;

import java.util.Collection;

public abstract class DataTypeCollectionChecker<T> extends DataTypeChecker<Collection<T>>
{
	private final DataTypeCollectionConverter<T> converter;

	public DataTypeCollectionChecker(DataTypeCollectionConverter<T> aConverter)
	{
		this.converter = aConverter;
	}

	@Override
	public boolean isNull(Collection<T> aValue)
	{
		// An empty collection is treated like a missing one.
		return Util.isEmptyOrNull(aValue);
	}

	@Override
	public boolean isEquals(Collection<T> aValue1, Collection<T> aValue2) throws Exception
	{
		return EqualsUtil.equals(aValue1, aValue2);
	}

	@Override
	public int compare(Collection<T> aValue1, Collection<T> aValue2) throws Exception
	{
		// Sorting follows the converter's string form, not the element values themselves.
		return CompareUtil.compare(converter.formatAsString(aValue1), converter.formatAsString(aValue2));
	}
}
