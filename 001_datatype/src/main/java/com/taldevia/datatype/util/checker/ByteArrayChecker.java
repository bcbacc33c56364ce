/*
 * Supplies the ByteArray rules for the checker framework. A missing or empty payload counts as
 * null, equality uses a shared utility, and sorting compares the converter's text forms. Ordering
 * and substring checks are refused with UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.util.converter.ByteArrayConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class ByteArrayChecker extends DataTypeChecker<ByteArray>
{
	private static ByteArrayChecker CHECKER = null;

	public static ByteArrayChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new ByteArrayChecker();
		}

		return CHECKER;
	}

	private ByteArrayChecker()
	{
		super(ByteArray.class);
	}

	@Override
	public boolean isNull(ByteArray aValue)
	{
		// Treats a wrapper around no data or empty data the same as a null reference.
		if (aValue == null || Util.isEmptyOrNull(aValue.getData()))
		{
			return true;
		}

		return false;
	}

	@Override
	public boolean isEquals(ByteArray aValue1, ByteArray aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(ByteArray aValue1, ByteArray aValue2) throws Exception
	{
		// Both arrays are converted to text before comparing, so the order follows the converter's
		// encoding rather than the raw bytes.
		return CompareUtil.compare(ByteArrayConverter.getInstance().formatAsString(aValue1), ByteArrayConverter.getInstance().formatAsString(aValue2));
	}

	@Override
	public boolean isLower(ByteArray aValue, ByteArray aCheckValue) throws Exception
	{
		// The inherited isLowerOrEquals still returns true for equal arrays, because it tests
		// isEquals before calling this method.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isUpper(ByteArray aValue, ByteArray aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(ByteArray aValue, String aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}
}
