package com.taldevia.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats and parses dates with a SimpleDateFormat pattern; a new format is made for each call.
 */
public class DateUtil
{

	public static String formatDate(Date aValue, String aPattern)
	{
		return new SimpleDateFormat(aPattern).format(aValue);
	}

	/**
	 * Not lenient: text that does not match the pattern throws ParseException.
	 */
	public static Date parseDate(String aValue, String aPattern) throws ParseException
	{
		SimpleDateFormat aFormat = new SimpleDateFormat(aPattern);

		aFormat.setLenient(false);

		return aFormat.parse(aValue);
	}

}
