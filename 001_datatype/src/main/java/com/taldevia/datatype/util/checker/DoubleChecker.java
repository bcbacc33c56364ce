/*
 * Supplies the Double rules for the checker framework. Equality and compare use shared utilities,
 * the strict ordering tests use primitive comparison, and substring tests run on the converter's
 * text form.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class DoubleChecker extends NumberChecker<Double>
{
	private static DoubleChecker CHECKER = null;

	public static DoubleChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new DoubleChecker();
		}

		return CHECKER;
	}

	private DoubleChecker()
	{
		super(Double.class);
	}

	@Override
	public boolean isEquals(Double aValue1, Double aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(Double aValue1, Double aValue2)
	{
		return CompareUtil.compare(aValue1, aValue2);
	}

	@Override
	public boolean isLower(Double aValue, Double aCheckValue) throws Exception
	{
		// Both values are unboxed, so a null argument throws NullPointerException. NaN makes both
		// isLower and isUpper false.
		if (aValue < aCheckValue)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isUpper(Double aValue, Double aCheckValue) throws Exception
	{
		if (aValue > aCheckValue)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(Double aValue, String aCheckValue) throws Exception
	{
		// Matches on the formatted text, so whether "5" is found in 2.5 depends on the converter's
		// output, not on arithmetic.
		return StringChecker.getInstance().contains(DoubleConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
