/*
 * Parses strings back into the data types, the reverse of DataTypeToStringUtil. Every parser first
 * tests its input with Util.isEmptyOrNull and returns null for null or empty text, so callers
 * cannot tell the two apart. Numbers go through NumberUtil with the same locale and patterns the
 * formatter passes, and dates go through DateUtil with a caller-given pattern. Wrappers are
 * rebuilt through their constructors, Color and other enums through EnumUtil, byte arrays from
 * Base64 and file data from XML through JAXB.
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
import com.taldevia.util.Util;
import com.taldevia.util.date.DateUtil;
import com.taldevia.util.enumtype.EnumUtil;
import com.taldevia.util.number.NumberUtil;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class StringToDataTypeUtil {

	/**
	 * Boolean.valueOf is true only for "true" in any letter case; any other non-empty text, such
	 * as "yes" or "1", gives false rather than null.
	 */
	public static Boolean parseBoolean(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return Boolean.valueOf(aValue);
		}
		return null;
	}

	public static Integer parseInteger(String aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			return NumberUtil.parseInteger(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	public static Double parseDouble(String aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			return NumberUtil.parseDouble(aValue, null, "#.##", Locale.ENGLISH);
		}
		return null;
	}

	public static Long parseLong(String aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			return NumberUtil.parseLong(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	public static BigDecimal parseBigDecimal(String aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			return NumberUtil.parseBigDecimal(aValue, null, null, Locale.ENGLISH);
		}
		return null;
	}

	public static Date parseDate(String aValue, String aPattern) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			return DateUtil.parseDate(aValue, aPattern);
		}
		return null;
	}

	public static Email parseEmail(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new Email(aValue);
		}
		return null;
	}

	/**
	 * Color is handled as an enum type here, so an unrecognised name returns null through
	 * parseEnum instead of throwing.
	 */
	public static Color parseColor(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return (Color) parseEnum(aValue, Color.class);
		}
		return null;
	}

	public static Password parsePassword(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new Password(aValue);
		}
		return null;
	}

	public static Text parseText(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new Text(aValue);
		}
		return null;
	}

	public static TextArea parseTextArea(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new TextArea(aValue);
		}
		return null;
	}

	public static Url parseUrl(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new Url(aValue);
		}
		return null;
	}

	/**
	 * Decodes standard Base64, so "AQID" gives bytes 1, 2, 3; text outside the Base64 alphabet
	 * makes the decoder throw IllegalArgumentException.
	 */
	public static ByteArray parseByteArray(String aValue) {
		if (!Util.isEmptyOrNull(aValue)) {
			return new ByteArray(Base64.getDecoder().decode(aValue));
		}
		return null;
	}

	/**
	 * Unmarshals the XML that DataTypeToStringUtil.formatFileData writes, building a fresh
	 * JAXBContext on each call.
	 */
	public static FileData parseFileData(String aValue) throws Exception {
		if (!Util.isEmptyOrNull(aValue)) {
			JAXBContext context = JAXBContext.newInstance(FileData.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// reject DOCTYPE declarations so no external entities are resolved
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// JAXB matches elements by namespace, which the SAX reader reports only when it is
			// namespace aware.
			parserFactory.setNamespaceAware(true);
			// setFeature throws if the underlying parser does not recognise this feature, so
			// parsing then fails rather than running without the restriction.
			parserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			XMLReader reader = parserFactory.newSAXParser().getXMLReader();
			// The XML is read through the configured reader wrapped in a SAXSource, so the DOCTYPE
			// restriction set above applies to this input.
			return (FileData) unmarshaller.unmarshal(new SAXSource(reader, new InputSource(new StringReader(aValue))));
		}
		return null;
	}

	/**
	 * Failures from EnumUtil, such as an unknown name, are caught and their stack trace is
	 * printed, and the method then returns null. Callers therefore get null for both empty and
	 * unmatched input.
	 */
	public static Enum<?> parseEnum(String aValue, Class<? extends Enum<?>> anEnumType) {
		if (!Util.isEmptyOrNull(aValue)) {
			try {
				return EnumUtil.parseEnum(anEnumType, aValue, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
