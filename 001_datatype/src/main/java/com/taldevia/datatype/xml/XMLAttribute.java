/*
 * Holds one named XML attribute whose text is stored XML-encoded, or, for byte data, kept as a
 * "+BYTE+" marker followed by the bytes that Util.formatAsString joins with commas. Every value
 * enters through setValue, which the JSON-node constructors also call; it reads the marker to
 * choose the storage form and throws on empty text unless empty values were allowed. Readers
 * decode on the way out: getValue and getSingleValue decode plain text, toXMLString writes the
 * stored form, toHTMLString passes it through XMLElement.encodeHTML, and toJSONString writes
 * decoded text escaped for JSON.
 */
package com.taldevia.datatype.xml;

import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.NumericNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.taldevia.util.Util;
import com.taldevia.util.xml.XMLUtil;

import java.util.Objects;

public class XMLAttribute {

	private final boolean allowEmptyValue;
	private final String name;

	public static enum ValueType {
		BYTE;
	}

	/**
	 * Stays null for plain text; setValue sets it from the value's leading marker, and only BYTE
	 * changes how the value is stored and read.
	 */
	private ValueType valueType = null;
	private String value = null;

	public XMLAttribute(final boolean isAllowEmptyValue, final String aName) {
		this.allowEmptyValue = isAllowEmptyValue;
		this.name = aName;
	}

	public XMLAttribute(final boolean isAllowEmptyValue, final String aNodeName, final TextNode aNode) throws Exception {
		this.allowEmptyValue = isAllowEmptyValue;
		this.name = aNodeName;
		this.setValue(aNode.textValue());
	}

	public XMLAttribute(final boolean isAllowEmptyValue, final String aNodeName, final BooleanNode aNode) throws Exception {
		this.allowEmptyValue = isAllowEmptyValue;
		this.name = aNodeName;
		this.setValue(String.valueOf(aNode.booleanValue()));
	}

	public XMLAttribute(final boolean isAllowEmptyValue, final String aNodeName, final NumericNode aNode) throws Exception {
		this.allowEmptyValue = isAllowEmptyValue;
		this.name = aNodeName;
		this.setValue(aNode.asText());
	}

	/**
	 * Copies the fields directly instead of calling setValue, so the value is neither checked nor
	 * encoded again.
	 */
	public XMLAttribute(final XMLAttribute anAttribute) {
		this.allowEmptyValue = anAttribute.allowEmptyValue;
		this.name = anAttribute.name;
		this.valueType = anAttribute.valueType;
		this.value = anAttribute.value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		if (this.valueType == ValueType.BYTE) {
			return value;
		} else {
			return XMLUtil.decodeXML(this.value);
		}
	}

	/**
	 * Drops the marker from byte values, so a stored "+BYTE+xyz" gives "xyz", since
	 * formatValueType(BYTE) has length 6.
	 */
	public String getSingleValue() {
		if (this.valueType == ValueType.BYTE) {
			return value.substring(XMLAttribute.formatValueType(this.valueType).length(), value.length());
		} else {
			return XMLUtil.decodeXML(this.value);
		}
	}

	/**
	 * Returns the stored form as is, still encoded or still carrying the marker.
	 */
	public String getRealValue() {
		return this.value;
	}

	public void setValue(final byte[] aValue) throws Exception {
		this.setValue(XMLAttribute.formatValueType(ValueType.BYTE) + Util.formatAsString(aValue, ','));
	}

	public void setValue(final String aValue) throws Exception {
		// Any string that starts with a known marker is kept unencoded as byte data, even when
		// passed in directly rather than through the byte[] overload.
		this.valueType = parseValueType(aValue);
		if (this.valueType == XMLAttribute.ValueType.BYTE) {
			this.value = aValue;
		} else {
			if (!Util.isEmptyOrNull(aValue)) {
				this.value = XMLUtil.encodeXML(aValue);
			} else {
				if (!this.allowEmptyValue) {
					throw new Exception("Empty value not allowed for attribute(" + this.name + ")");
				}
				// A null or empty value is stored as given when allowed, and toXMLString and
				// toHTMLString then write nothing for this attribute.
				this.value = aValue;
			}
		}
	}

	private static final char VALUETYPE_SEPARATOR = '+';

	private static String formatValueType(final ValueType aValueType) {
		StringBuilder buffer = new StringBuilder();

		buffer.append(VALUETYPE_SEPARATOR);
		buffer.append(aValueType.toString());
		buffer.append(VALUETYPE_SEPARATOR);

		return buffer.toString();
	}

	/**
	 * Reads a leading type marker such as "+BYTE+" from the value.
	 */
	private static ValueType parseValueType(final String aValue) {
		if ((!Util.isEmptyOrNull(aValue)) && (aValue.charAt(0) == VALUETYPE_SEPARATOR)) {
			// The marker must close with a second separator; endIndex > 1 demands a non-empty
			// token, so "++x" is read as plain text.
			int endIndex = aValue.indexOf(VALUETYPE_SEPARATOR, 1);
			if (endIndex > 1) {
				String aToken = aValue.substring(1, endIndex);

				ValueType aValueType;
				try {
					// The token is upper-cased first, so "+byte+" also counts as BYTE; an unknown
					// token such as "+FOO+" makes valueOf throw, and the value is treated as plain
					// text.
					aValueType = XMLAttribute.ValueType.valueOf(aToken.toUpperCase());
				} catch (IllegalArgumentException e) {
					aValueType = null;
				}
				if (aValueType != null) {
					return aValueType;
				}
			}
		}
		return null;
	}

	public XMLAttribute copy() {
		return new XMLAttribute(this);
	}

	public String toString() {
		return this.toXMLString();
	}

	public String toXMLString() {
		// The stored value is already XML-encoded, so it goes between the quotes with no further
		// escaping.
		String aValue = this.value;
		if (!Util.isEmptyOrNull(aValue)) {
			StringBuilder buffer = new StringBuilder();
			{
				buffer.append(this.getName());
				buffer.append(' ');
				buffer.append('=');
				buffer.append(' ');
				buffer.append('"');
				buffer.append(aValue);
				buffer.append('"');
			}

			return buffer.toString();
		} else {
			return "";
		}
	}

	public String toJSONString() {
		String aValue = this.getValue();
		// Unlike the XML and HTML forms, this always writes the pair, using "" when there is no
		// value. The decoded text is written, escaped for JSON.
		if (Util.isEmptyOrNull(aValue)) {
			aValue = "";
		}

		StringBuilder buffer = new StringBuilder();
		{
			buffer.append('"');
			buffer.append(this.getName());
			buffer.append('"');
			buffer.append(' ');
			buffer.append(':');
			buffer.append(' ');
			buffer.append('"');
			buffer.append(JsonStringEncoder.getInstance().quoteAsString(aValue));
			buffer.append('"');
		}

		return buffer.toString();
	}

	public String toHTMLString() {
		String aValue = this.value;
		if (!Util.isEmptyOrNull(aValue)) {
			StringBuilder buffer = new StringBuilder();
			{
				buffer.append(this.getName());
				buffer.append(' ');
				buffer.append('=');
				buffer.append(' ');
				buffer.append('"');
				// Unlike toXMLString, the stored text is run through encodeHTML before it is
				// written.
				buffer.append(XMLElement.encodeHTML(aValue));
				buffer.append('"');
			}

			return buffer.toString();
		} else {
			return "";
		}
	}

	/**
	 * Two attributes are equal when their names and stored values are equal.
	 */
	public boolean equals(Object anObject) {
		if (anObject instanceof XMLAttribute) {
			XMLAttribute anAttribute = (XMLAttribute) anObject;

			if (!this.name.equals(anAttribute.name)) {
				return false;
			}

			if (!Util.equalsGeneric(this.value, anAttribute.value)) {
				return false;
			}

			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal attributes share a hash code.
		return Objects.hash(this.name, this.value);
	}

}
