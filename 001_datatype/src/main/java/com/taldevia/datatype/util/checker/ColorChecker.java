/*
 * Reuses EnumChecker's checks for the Color enum; getInstance builds the one instance on first use
 * and reuses it afterwards.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.color.Color;

public class ColorChecker extends EnumChecker
{
	private static ColorChecker CHECKER = null;

	public static ColorChecker getInstance()
	{
		if (CHECKER == null)
		{
			CHECKER = new ColorChecker();
		}

		return CHECKER;
	}

	private ColorChecker()
	{
		super(Color.class);
	}
}
