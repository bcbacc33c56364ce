package com.taldevia.util.xml;

/**
 * XML text escaping and the "name[index]" segments of element paths.
 */
public class XMLUtil
{

	/**
	 * Escapes & < > " and '; null stays null.
	 */
	public static String encodeXML(String aValue)
	{
		if (aValue == null)
		{
			return null;
		}

		return aValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Reverses encodeXML, with &amp; last; null stays null.
	 */
	public static String decodeXML(String aValue)
	{
		if (aValue == null)
		{
			return null;
		}

		return aValue.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	/**
	 * "item[2]" gives "item".
	 */
	public static String parseElementName(String aSegment)
	{
		int index = aSegment.indexOf('[');

		return (index >= 0) ? aSegment.substring(0, index) : aSegment;
	}

	/**
	 * "item[2]" gives 2 and "item" gives 0, the zero-based index that XMLElement.getElement takes.
	 */
	public static int parseIndex(String aSegment)
	{
		int index = aSegment.indexOf('[');

		return (index >= 0) ? Integer.parseInt(aSegment.substring(index + 1, aSegment.indexOf(']', index))) : 0;
	}

}
