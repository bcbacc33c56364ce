package com.taldevia.util;

import com.taldevia.util.string.StringTokenAnalyser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers shared by every module: null-safe tests, lengths, joining and splitting of
 * separated text, and logging.
 */
public class Util
{

	public static boolean isEmptyOrNull(String aValue)
	{
		return aValue == null || aValue.isEmpty();
	}

	public static boolean isEmptyOrNull(byte[] aValue)
	{
		return aValue == null || aValue.length == 0;
	}

	public static boolean isEmptyOrNull(Object[] aValue)
	{
		return aValue == null || aValue.length == 0;
	}

	public static boolean isEmptyOrNull(Collection<?> aValue)
	{
		return aValue == null || aValue.isEmpty();
	}

	public static boolean isEmptyOrNull(Map<?, ?> aValue)
	{
		return aValue == null || aValue.isEmpty();
	}

	/**
	 * 0 for null.
	 */
	public static int getLength(byte[] aValue)
	{
		return (aValue != null) ? aValue.length : 0;
	}

	public static int getLength(Collection<?> aValue)
	{
		return (aValue != null) ? aValue.size() : 0;
	}

	/**
	 * Null-safe equals: two nulls are equal.
	 */
	public static boolean equalsGeneric(Object aValue1, Object aValue2)
	{
		return (aValue1 == null) ? aValue2 == null : aValue1.equals(aValue2);
	}

	/**
	 * Same length and equal elements, index by index.
	 */
	public static boolean equalsGenericArray(Object[] aValue1, Object[] aValue2)
	{
		return Arrays.equals(aValue1, aValue2);
	}

	/**
	 * True when the array holds an element equal to the parameter.
	 */
	public static boolean paramContained(Object aParameter, Object[] aValues)
	{
		if (aValues != null)
		{
			for (Object aValue : aValues)
			{
				if (equalsGeneric(aParameter, aValue))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * A new list of the map's values, in the map's order.
	 */
	public static <V> List<V> getMapValues(Map<?, V> aMap)
	{
		return new ArrayList<V>(aMap.values());
	}

	/**
	 * Each item's text joined by the separator, none at the end.
	 */
	public static String formatAsString(Collection<?> aValues, char aSeparator)
	{
		StringBuilder buffer = new StringBuilder();

		boolean isFirst = true;

		for (Object aValue : aValues)
		{
			if (!isFirst)
			{
				buffer.append(aSeparator);
			}

			buffer.append(aValue);

			isFirst = false;
		}

		return buffer.toString();
	}

	public static String formatAsString(Object[] aValues, char aSeparator)
	{
		return formatAsString(Arrays.asList(aValues), aSeparator);
	}

	/**
	 * Bytes as signed decimal numbers, e.g. "5,-6,7", which parseAsByteArray reads back.
	 */
	public static String formatAsString(byte[] aValues, char aSeparator)
	{
		List<Byte> aValueList = new ArrayList<Byte>();

		for (byte aValue : aValues)
		{
			aValueList.add(aValue);
		}

		return formatAsString(aValueList, aSeparator);
	}

	/**
	 * The pieces between separators, in order, empty ones included. Null or empty text gives none.
	 */
	public static List<String> parseAsStringList(String aValue, char aSeparator)
	{
		List<String> aValueList = new ArrayList<String>();

		if (!isEmptyOrNull(aValue))
		{
			int aStart = 0;

			for (int index = aValue.indexOf(aSeparator); index >= 0; index = aValue.indexOf(aSeparator, aStart))
			{
				aValueList.add(aValue.substring(aStart, index));

				aStart = index + 1;
			}

			aValueList.add(aValue.substring(aStart));
		}

		return aValueList;
	}

	public static String[] parseAsStringArray(String aValue, char aSeparator)
	{
		List<String> aValueList = parseAsStringList(aValue, aSeparator);

		return aValueList.toArray(new String[aValueList.size()]);
	}

	public static byte[] parseAsByteArray(String aValue, char aSeparator)
	{
		List<String> aValueList = parseAsStringList(aValue, aSeparator);

		byte[] aValues = new byte[aValueList.size()];

		for (int i = 0; i < aValues.length; i++)
		{
			aValues[i] = Byte.parseByte(aValueList.get(i).trim());
		}

		return aValues;
	}

	/**
	 * Hands each piece between separators to the analyser, in order.
	 */
	public static void parseStringToken(String aValue, char aSeparator, StringTokenAnalyser anAnalyser)
	{
		for (String aToken : parseAsStringList(aValue, aSeparator))
		{
			anAnalyser.analyse(aToken);
		}
	}

	/**
	 * The text repeated aCount times, used to indent nested output.
	 */
	public static String simulateTabulation(String aTabulation, int aCount)
	{
		StringBuilder buffer = new StringBuilder();

		for (int i = 0; i < aCount; i++)
		{
			buffer.append(aTabulation);
		}

		return buffer.toString();
	}

	public static Logger getLogger(Class<?> aClass)
	{
		return Logger.getLogger(aClass.getName());
	}

	public static void logError(Logger aLogger, Exception anException)
	{
		aLogger.log(Level.SEVERE, anException.getMessage(), anException);
	}

}
