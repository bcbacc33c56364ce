package com.taldevia.util.string;

import com.taldevia.util.Util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Static helpers on text.
 */
public class StringUtil
{

	/**
	 * Null-safe equals: two nulls are equal.
	 */
	public static boolean equals(String aValue1, String aValue2)
	{
		return Util.equalsGeneric(aValue1, aValue2);
	}

	/**
	 * One "key=value" entry per line, in the map's order.
	 */
	public static String formatAsString(Map<?, ?> aMap, char aLineSeparator, char aKeyValueSeparator)
	{
		StringBuilder buffer = new StringBuilder();

		for (Map.Entry<?, ?> anEntry : aMap.entrySet())
		{
			if (buffer.length() > 0)
			{
				buffer.append(aLineSeparator);
			}

			buffer.append(anEntry.getKey());
			buffer.append(aKeyValueSeparator);
			buffer.append(anEntry.getValue());
		}

		return buffer.toString();
	}

	public static List<String> getLines(String aValue)
	{
		return Util.parseAsStringList(aValue, '\n');
	}

	/**
	 * Text whose bytes were read one character per byte (ISO-8859-1) is decoded again in the given
	 * charset. Text that holds other characters, or whose bytes are not valid in that charset, is
	 * already decoded and comes back unchanged.
	 */
	public static String decode(String aValue, Charset aCharset)
	{
		if (Util.isEmptyOrNull(aValue) || !StandardCharsets.ISO_8859_1.newEncoder().canEncode(aValue))
		{
			return aValue;
		}

		try
		{
			return aCharset.newDecoder().decode(ByteBuffer.wrap(aValue.getBytes(StandardCharsets.ISO_8859_1))).toString();
		}
		catch (CharacterCodingException e)
		{
			return aValue;
		}
	}

}
