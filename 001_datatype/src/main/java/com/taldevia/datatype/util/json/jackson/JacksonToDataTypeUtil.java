/*
 * Reads typed values back out of a Jackson tree, following the field layout that
 * DataTypeToJacksonUtil writes. Callers first look up a child with getObject, which yields null
 * for a missing key, and then pass that child to a parse method. The parse methods themselves
 * expect a non-null node. Wrapper types are read as text and handed to StringToDataTypeUtil, so an
 * empty string comes back as null, just as a missing field does.
 */
package com.taldevia.datatype.util.json.jackson;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;
import com.taldevia.util.Util;

import java.math.BigDecimal;
import java.util.Date;

public class JacksonToDataTypeUtil {

	/**
	 * Returns null only when the key is absent; a key that is present with a JSON null still
	 * returns Jackson's NullNode, not Java null.
	 */
	public static JsonNode getObject(JsonNode aNode, String aKey) {
		if (aNode.has(aKey)) {
			return aNode.get(aKey);
		}
		return null;
	}

	/**
	 * Jackson's booleanValue gives false for any non-boolean node, so the result is never null
	 * even though the return type is boxed.
	 */
	public static Boolean parseBoolean(JsonNode aNode) {
		return aNode.booleanValue();
	}

	/**
	 * As with booleans, a non-numeric node yields 0 here rather than null; the same holds for the
	 * double and long readers below.
	 */
	public static Integer parseInteger(JsonNode aNode) {
		return aNode.intValue();
	}

	public static Double parseDouble(JsonNode aNode) {
		return aNode.doubleValue();
	}

	public static Long parseLong(JsonNode aNode) {
		return aNode.longValue();
	}

	/**
	 * Goes through a double, so the result keeps only double precision; BigDecimal.valueOf uses
	 * the double's shortest string form, so 2.5 gives 2.5 rather than a long binary expansion.
	 */
	public static BigDecimal parseBigDecimal(JsonNode aNode) {
		return BigDecimal.valueOf(parseDouble(aNode));
	}

	/**
	 * asText returns the text of a string node and the textual form of numbers and booleans; for
	 * example, the number 12 becomes "12".
	 */
	public static String parseString(JsonNode aNode) {
		return aNode.asText();
	}

	/**
	 * The node must be an array or the cast throws ClassCastException. Each element is read with
	 * asText, so [1,"b"] gives {"1","b"}.
	 */
	public static String[] parseStringArray(JsonNode aNode) {
		ArrayNode anArrayNode = (ArrayNode) aNode;
		String[] aValue = new String[anArrayNode.size()];
		for (int i = 0; i < anArrayNode.size(); i++) {
			aValue[i] = anArrayNode.get(i).asText();
		}
		return aValue;
	}

	/**
	 * An empty string is treated like a missing value and returns null; otherwise aPattern must
	 * match the one used when writing.
	 */
	public static Date parseDate(JsonNode aNode, String aPattern) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseDate(aValue, aPattern);
		}
		return null;
	}

	public static Email parseEmail(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseEmail(aValue);
		}
		return null;
	}

	public static Color parseColor(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseColor(aValue);
		}
		return null;
	}

	public static Password parsePassword(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parsePassword(aValue);
		}
		return null;
	}

	public static Text parseText(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseText(aValue);
		}
		return null;
	}

	public static TextArea parseTextArea(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseTextArea(aValue);
		}
		return null;
	}

	public static Url parseUrl(JsonNode aNode) throws Exception {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseUrl(aValue);
		}
		return null;
	}

	/**
	 * Expects standard Base64 text; the decoder used by StringToDataTypeUtil throws
	 * IllegalArgumentException on malformed input.
	 */
	public static ByteArray parseByteArray(JsonNode aNode) {
		String aValue = parseString(aNode);
		if (!Util.isEmptyOrNull(aValue)) {
			return StringToDataTypeUtil.parseByteArray(aValue);
		}
		return null;
	}

	/**
	 * Expects the nested object written by setFileData. Without a "data" key the whole result is
	 * null even when "extension" is present, whereas a missing extension only leaves that part
	 * null.
	 */
	public static FileData parseFileData(JsonNode aNode) {
		JsonNode anExtensionNode = getObject(aNode, "extension");
		JsonNode aDataNode = getObject(aNode, "data");
		if (aDataNode != null) {
			// the extension field is omitted on write when it is null
			String anExtension = anExtensionNode != null ? parseString(anExtensionNode) : null;
			return new FileData(anExtension, parseByteArray(aDataNode));
		}
		return null;
	}

	/**
	 * Unlike the other parsers, this one has no empty check of its own;
	 * StringToDataTypeUtil.parseEnum returns null both for empty text and for names it cannot
	 * match.
	 */
	public static Enum<?> parseEnum(JsonNode aNode, Class<? extends Enum<?>> anEnumType) throws Exception {
		return StringToDataTypeUtil.parseEnum(parseString(aNode), anEnumType);
	}

}
