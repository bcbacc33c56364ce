/*
 * Supplies the BigDecimal rules for the checker framework. Equality and general comparison go
 * through shared utilities, the strict ordering tests use BigDecimal.compareTo, and substring
 * tests run on the converter's text form.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.BigDecimalConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

import java.math.BigDecimal;

public class BigDecimalChecker extends NumberChecker<BigDecimal>
{
	private static BigDecimalChecker CHECKER = null;

	/**
	 * Builds the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static BigDecimalChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new BigDecimalChecker();
		}

		return CHECKER;
	}

	private BigDecimalChecker()
	{
		super(BigDecimal.class);
	}

	@Override
	public boolean isEquals(BigDecimal aValue1, BigDecimal aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(BigDecimal aValue1, BigDecimal aValue2)
	{
		return CompareUtil.compare(aValue1, aValue2);
	}

	@Override
	public boolean isLower(BigDecimal aValue, BigDecimal aCheckValue) throws Exception
	{
		// compareTo ignores scale, so 1.0 is neither lower nor upper than 1.00.
		if (aValue.compareTo(aCheckValue) < 0)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isUpper(BigDecimal aValue, BigDecimal aCheckValue) throws Exception
	{
		if (aValue.compareTo(aCheckValue) > 0)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(BigDecimal aValue, String aCheckValue) throws Exception
	{
		// Matches against the formatted text, so the result depends on the converter's output
		// rather than on the numeric value.
		return StringChecker.getInstance().contains(BigDecimalConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
