/*
 * Turns the data types into plain strings, the counterpart of StringToDataTypeUtil. Each formatter
 * returns null for null input and otherwise delegates: numbers go to NumberUtil, dates to
 * DateUtil, wrappers and enums to toString, byte arrays to Base64 and file data to a JAXB XML
 * document.
 */
package com.taldevia.datatype.util.string;

import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.util.date.DateUtil;
import com.taldevia.util.number.NumberUtil;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class DataTypeToStringUtil {

	public static String formatBoolean(Boolean aValue) {
		if (aValue != null) {
			return String.valueOf(aValue.booleanValue());
		}
		return null;
	}

	/**
	 * The number formatters pass the fixed Locale.ENGLISH, the same locale the parse methods of
	 * StringToDataTypeUtil pass.
	 */
	public static String formatInteger(Integer aValue) throws Exception {
		if (aValue != null) {
			return NumberUtil.formatInteger(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	/**
	 * The pattern "#.##" is passed here and also in StringToDataTypeUtil.parseDouble, which keeps
	 * both directions on the same pattern.
	 */
	public static String formatDouble(Double aValue) throws Exception {
		if (aValue != null) {
			return NumberUtil.formatDouble(aValue, null, "#.##", Locale.ENGLISH);
		}
		return null;
	}

	public static String formatLong(Long aValue) throws Exception {
		if (aValue != null) {
			return NumberUtil.formatLong(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	public static String formatBigDecimal(BigDecimal aValue) throws Exception {
		if (aValue != null) {
			return NumberUtil.formatBigDecimal(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	public static String formatDate(Date aValue, String aPattern) {
		if (aValue != null) {
			return DateUtil.formatDate(aValue, aPattern);
		}
		return null;
	}

	public static String formatEmail(Email aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	public static String formatColor(Color aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	public static String formatPassword(Password aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	public static String formatText(Text aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	public static String formatTextArea(TextArea aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	public static String formatUrl(Url aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

	/**
	 * Standard Base64 with padding; its output is ASCII, so decoding it as UTF-8 leaves the
	 * characters unchanged. For example, bytes 1, 2, 3 give "AQID" and bytes 1, 2 give "AQI=".
	 */
	public static String formatByteArray(ByteArray aValue) {
		if (aValue != null) {
			return new String(Base64.getEncoder().encode(aValue.getData()), StandardCharsets.UTF_8);
		}
		return null;
	}

	/**
	 * Builds a new JAXBContext on every call. The XML produced here is what
	 * StringToDataTypeUtil.parseFileData unmarshals, so FileData's JAXB mapping governs both
	 * sides.
	 */
	public static String formatFileData(FileData aValue) throws Exception {
		if (aValue != null) {
			JAXBContext context = JAXBContext.newInstance(FileData.class);
			Marshaller marshaller = context.createMarshaller();
			StringWriter out = new StringWriter();
			marshaller.marshal(aValue, out);
			return out.toString();
		}
		return null;
	}

	/**
	 * Uses toString rather than name, matching the text that DataTypeToJacksonUtil.setEnum writes.
	 */
	public static String formatEnum(Enum<?> aValue) {
		if (aValue != null) {
			return aValue.toString();
		}
		return null;
	}

}
