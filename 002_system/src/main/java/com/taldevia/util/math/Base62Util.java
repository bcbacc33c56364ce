package com.taldevia.util.math;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Base-62 numbers: the digits 0-9, A-Z and a-z are worth 0 to 61.
 */
public class Base62Util
{

	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private static final BigInteger BASE = BigInteger.valueOf(DIGITS.length());

	/**
	 * The text read as one number, returned as its big-endian bytes; any other character throws.
	 */
	public static byte[] parseByteArray(String aValue)
	{
		BigInteger aNumber = BigInteger.ZERO;

		for (char aDigit : aValue.toCharArray())
		{
			int aDigitValue = DIGITS.indexOf(aDigit);

			if (aDigitValue < 0)
			{
				throw new NumberFormatException("Not a base-62 digit(" + aDigit + ") in " + aValue);
			}

			aNumber = aNumber.multiply(BASE).add(BigInteger.valueOf(aDigitValue));
		}

		byte[] aBytes = aNumber.toByteArray();

		// toByteArray adds a leading zero byte for the sign when the top bit is set.
		return (aBytes.length > 1 && aBytes[0] == 0) ? Arrays.copyOfRange(aBytes, 1, aBytes.length) : aBytes;
	}

}
