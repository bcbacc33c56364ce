package com.taldevia.util.number;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats and parses numbers. With no pattern the text is plain digits, with no grouping separator
 * and no lost digits; with a pattern a DecimalFormat with the locale's symbols is used. A null
 * value gives the default. Parsing must use the whole text, or it throws.
 */
public class NumberUtil
{

	public static String formatInteger(Integer aValue, String aDefaultValue, String aPattern, Locale aLocale)
	{
		return format(aValue, aDefaultValue, aPattern, aLocale);
	}

	public static String formatLong(Long aValue, String aDefaultValue, String aPattern, Locale aLocale)
	{
		return format(aValue, aDefaultValue, aPattern, aLocale);
	}

	public static String formatDouble(Double aValue, String aDefaultValue, String aPattern, Locale aLocale)
	{
		return format(aValue, aDefaultValue, aPattern, aLocale);
	}

	public static String formatBigDecimal(BigDecimal aValue, String aDefaultValue, String aPattern, Locale aLocale)
	{
		return format(aValue, aDefaultValue, aPattern, aLocale);
	}

	public static Integer parseInteger(String aValue, Integer aDefaultValue, String aPattern, Locale aLocale) throws ParseException
	{
		BigDecimal aNumber = parse(aValue, aPattern, aLocale);

		return (aNumber != null) ? Integer.valueOf(aNumber.intValueExact()) : aDefaultValue;
	}

	public static Long parseLong(String aValue, Long aDefaultValue, String aPattern, Locale aLocale) throws ParseException
	{
		BigDecimal aNumber = parse(aValue, aPattern, aLocale);

		return (aNumber != null) ? Long.valueOf(aNumber.longValueExact()) : aDefaultValue;
	}

	public static Double parseDouble(String aValue, Double aDefaultValue, String aPattern, Locale aLocale) throws ParseException
	{
		BigDecimal aNumber = parse(aValue, aPattern, aLocale);

		return (aNumber != null) ? Double.valueOf(aNumber.doubleValue()) : aDefaultValue;
	}

	public static BigDecimal parseBigDecimal(String aValue, BigDecimal aDefaultValue, String aPattern, Locale aLocale) throws ParseException
	{
		BigDecimal aNumber = parse(aValue, aPattern, aLocale);

		return (aNumber != null) ? aNumber : aDefaultValue;
	}

	private static String format(Number aValue, String aDefaultValue, String aPattern, Locale aLocale)
	{
		if (aValue == null)
		{
			return aDefaultValue;
		}

		if (aPattern == null)
		{
			return (aValue instanceof BigDecimal) ? ((BigDecimal) aValue).toPlainString() : aValue.toString();
		}

		return new DecimalFormat(aPattern, DecimalFormatSymbols.getInstance(aLocale)).format(aValue);
	}

	/**
	 * Null for null text; text that is not a number from its first to its last character throws.
	 */
	private static BigDecimal parse(String aValue, String aPattern, Locale aLocale) throws ParseException
	{
		if (aValue == null)
		{
			return null;
		}

		if (aPattern == null)
		{
			return new BigDecimal(aValue);
		}

		DecimalFormat aFormat = new DecimalFormat(aPattern, DecimalFormatSymbols.getInstance(aLocale));

		aFormat.setParseBigDecimal(true);

		ParsePosition aPosition = new ParsePosition(0);

		Number aNumber = aFormat.parse(aValue, aPosition);

		if (!(aNumber instanceof BigDecimal) || aPosition.getIndex() != aValue.length())
		{
			throw new ParseException("Unparseable number: \"" + aValue + "\"", aPosition.getIndex());
		}

		return (BigDecimal) aNumber;
	}

}
