/*
 * Writes typed values as named fields into a Jackson stream whose enclosing object the caller has
 * already opened and will close. The matching parse methods of JacksonToDataTypeUtil read these
 * fields back. Every setter writes nothing when the value is null, so a missing value shows up as
 * an absent key rather than a JSON null. Primitive overloads box the value and delegate to the
 * wrapper versions, and wrapper types go through setString as text. Byte arrays become Base64 text
 * and file data becomes a nested object, and fields appear in the order the caller invokes the
 * setters.
 */
package com.taldevia.datatype.util.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.util.Util;
import com.taldevia.util.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class DataTypeToJacksonUtil {

	/**
	 * Boxing lets this overload share the null check in the wrapper overload; a primitive is never
	 * null, so the field is always written.
	 */
	public static void setBoolean(JsonGenerator aGenerator, String aKey, boolean aValue) throws Exception {
		setBoolean(aGenerator, aKey, Boolean.valueOf(aValue));
	}

	public static void setBoolean(JsonGenerator aGenerator, String aKey, Boolean aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeBooleanField(aKey, aValue);
		}
	}

	/**
	 * Autoboxes into setInteger, which does the writing; the field is therefore always present.
	 */
	public static void setInt(JsonGenerator aGenerator, String aKey, int aValue) throws Exception {
		setInteger(aGenerator, aKey, aValue);
	}

	public static void setInteger(JsonGenerator aGenerator, String aKey, Integer aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeNumberField(aKey, aValue);
		}
	}

	public static void setDouble(JsonGenerator aGenerator, String aKey, double aValue) throws Exception {
		setDouble(aGenerator, aKey, Double.valueOf(aValue));
	}

	public static void setDouble(JsonGenerator aGenerator, String aKey, Double aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeNumberField(aKey, aValue);
		}
	}

	public static void setLong(JsonGenerator aGenerator, String aKey, long aValue) throws Exception {
		setLong(aGenerator, aKey, Long.valueOf(aValue));
	}

	public static void setLong(JsonGenerator aGenerator, String aKey, Long aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeNumberField(aKey, aValue);
		}
	}

	/**
	 * The value is converted with doubleValue before writing, so it leaves as a JSON double, and
	 * parseBigDecimal on the reading side also goes through a double; for example 0.1 is written
	 * as 0.1 and read back as 0.1.
	 */
	public static void setBigDecimal(JsonGenerator aGenerator, String aKey, BigDecimal aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeNumberField(aKey, aValue.doubleValue());
		}
	}

	public static void setString(JsonGenerator aGenerator, String aKey, String aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeStringField(aKey, aValue);
		}
	}

	/**
	 * Writes an array of arrays, one inner array per row in row order. A null or empty outer
	 * array, as judged by Util.isEmptyOrNull, writes no field at all, while an empty row still
	 * writes an empty inner array, so {{"a","b"},{}} gives [["a","b"],[]].
	 */
	public static void setStringArrayArray(JsonGenerator aGenerator, String aKey, String[][] aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			aGenerator.writeArrayFieldStart(aKey);
			for (String[] row : aValue) {
				aGenerator.writeStartArray();
				for (String text : row) {
					aGenerator.writeString(text);
				}
				aGenerator.writeEndArray();
			}
			aGenerator.writeEndArray();
		}
	}

	/**
	 * Same skip rule as the two-level version: a null or empty array writes nothing, so a reader
	 * sees the key as absent rather than as [].
	 */
	public static void setStringArray(JsonGenerator aGenerator, String aKey, String[] aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			aGenerator.writeArrayFieldStart(aKey);
			for (String text : aValue) {
				aGenerator.writeString(text);
			}
			aGenerator.writeEndArray();
		}
	}

	/**
	 * The date is written as a string formatted with aPattern, and the reader must pass the same
	 * pattern to parseDate to get the value back.
	 */
	public static void setDate(JsonGenerator aGenerator, String aKey, Date aValue, String aPattern) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, DateUtil.formatDate(aValue, aPattern));
		}
	}

	/**
	 * Email and the wrapper types after it are written as their toString text, which the string
	 * parsers later hand to the matching constructor.
	 */
	public static void setEmail(JsonGenerator aGenerator, String aKey, Email aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	public static void setColor(JsonGenerator aGenerator, String aKey, Color aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	public static void setPassword(JsonGenerator aGenerator, String aKey, Password aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	public static void setText(JsonGenerator aGenerator, String aKey, Text aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	public static void setTextArea(JsonGenerator aGenerator, String aKey, TextArea aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	public static void setUrl(JsonGenerator aGenerator, String aKey, Url aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

	/**
	 * Stored as standard Base64 text produced by DataTypeToStringUtil.formatByteArray; for
	 * example, bytes 1, 2, 3 become "AQID".
	 */
	public static void setByteArray(JsonGenerator aGenerator, String aKey, ByteArray aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, DataTypeToStringUtil.formatByteArray(aValue));
		}
	}

	/**
	 * Opens a nested object under aKey that holds "extension" and "data". Either inner field is
	 * dropped when it is null, but the braces are always written, so a FileData with both values
	 * null still yields {}. writeEndObject must follow the inner writes to keep the generator's
	 * nesting balanced.
	 */
	public static void setFileData(JsonGenerator aGenerator, String aKey, FileData aValue) throws Exception {
		if (aValue != null) {
			aGenerator.writeObjectFieldStart(aKey);
			setString(aGenerator, "extension", aValue.getExtension());
			setByteArray(aGenerator, "data", aValue.getData());
			aGenerator.writeEndObject();
		}
	}

	/**
	 * Uses toString rather than name, and the reading side passes that same text to
	 * StringToDataTypeUtil.parseEnum.
	 */
	public static void setEnum(JsonGenerator aGenerator, String aKey, Enum<?> aValue) throws Exception {
		if (aValue != null) {
			setString(aGenerator, aKey, aValue.toString());
		}
	}

}
