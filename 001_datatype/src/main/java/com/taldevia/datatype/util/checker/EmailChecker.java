/*
 * Supplies the Email rules for the checker framework. An email with missing or empty text counts
 * as null, and equality uses a shared utility. Sorting and substring tests work on the converter's
 * text form, while lower and upper checks are refused with UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class EmailChecker extends DataTypeChecker<Email>
{
	private static EmailChecker CHECKER = null;

	public static EmailChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new EmailChecker();
		}

		return CHECKER;
	}

	private EmailChecker()
	{
		super(Email.class);
	}

	@Override
	public boolean isNull(Email aValue)
	{
		// A wrapper with null or empty text counts as empty, the same as a null reference.
		if (aValue == null || Util.isEmptyOrNull(aValue.getValue()))
		{
			return true;
		}

		return false;
	}

	@Override
	public boolean isEquals(Email aValue1, Email aValue2) throws Exception
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	@Override
	public int compare(Email aValue1, Email aValue2) throws Exception
	{
		// Emails have no numeric order, so both are formatted and compared as strings.
		return CompareUtil.compare(EmailConverter.getInstance().formatAsString(aValue1), EmailConverter.getInstance().formatAsString(aValue2));
	}

	@Override
	public boolean isLower(Email aValue, Email aCheckValue) throws Exception
	{
		// The inherited isLowerOrEquals returns true for equal emails before it reaches this
		// method.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isUpper(Email aValue, Email aCheckValue) throws Exception
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Email aValue, String aCheckValue) throws Exception
	{
		// Substring search runs on the formatted address text through StringChecker.
		return StringChecker.getInstance().contains(EmailConverter.getInstance().formatAsString(aValue), aCheckValue);
	}
}
