/*
 * Supplies the Date rules for the checker framework. Only null counts as empty, equality and
 * compare use shared utilities, and lower and upper map to Date.before and Date.after. Substring
 * checks are refused.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

import java.util.Date;

public class DateChecker extends DataTypeChecker<Date>
{
	private static DateChecker CHECKER = null;

	public static DateChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new DateChecker();
		}

		return CHECKER;
	}

	private DateChecker()
	{
		super(Date.class);
	}

	@Override
	public boolean isNull(Date aValue)
	{
		if (aValue == null)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isEquals(Date aValue1, Date aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(Date aValue1, Date aValue2)
	{
		return CompareUtil.compare(aValue1, aValue2);
	}

	@Override
	public boolean isLower(Date aValue, Date aCheckValue) throws Exception
	{
		// before and after are strict, so equal instants are neither lower nor upper; the
		// inherited or-equals checks cover that case through isEquals.
		return aValue.before(aCheckValue);
	}

	@Override
	public boolean isUpper(Date aValue, Date aCheckValue) throws Exception
	{
		return aValue.after(aCheckValue);
	}

	@Override
	public boolean contains(Date aValue, String aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}
}
