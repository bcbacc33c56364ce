/*
 * Supplies the Boolean rules for the checker framework: only null counts as empty, and equality
 * and comparison use shared utilities. Ordering and substring checks are refused with
 * UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class BooleanChecker extends DataTypeChecker<Boolean>
{
	private static BooleanChecker CHECKER = null;

	public static BooleanChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new BooleanChecker();
		}

		return CHECKER;
	}

	private BooleanChecker()
	{
		super(Boolean.class);
	}

	@Override
	public boolean isNull(Boolean aValue)
	{
		// False is a real value, so only a null reference counts as empty.
		if (aValue == null)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isEquals(Boolean aValue1, Boolean aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(Boolean aValue1, Boolean aValue2)
	{
		return CompareUtil.compare(aValue1, aValue2);
	}

	@Override
	public boolean isUpper(Boolean aValue, Boolean aCheckValue) throws Exception
	{
		// The inherited or-equals checks call this only for unequal values, so they return true
		// for equal Booleans but throw for unequal ones.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isLower(Boolean aValue, Boolean aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Boolean aValue, String aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}
}
