package com.taldevia.datatype.xml.parsing.sax;

import com.taldevia.datatype.xml.XMLElement;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.util.IdentityHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds an XMLElement tree. Read getRootElement once parsing has finished.
 */
public class XMLSaxParser extends DefaultHandler {

	private XMLElement rootElement = null;

	/**
	 * The innermost open element; null before the root starts and again after it ends.
	 */
	private XMLElement current = null;

	private final boolean allowEmptyAttributeValue;

	/**
	 * Maps each child element to its parent. Keyed by identity, as an element's hash follows its
	 * XML text, which grows while it is parsed.
	 */
	private final Map<XMLElement, XMLElement> parentMap = new IdentityHashMap<XMLElement, XMLElement>();

	/**
	 * SAX may deliver one text run in several characters calls, so the pieces are collected here.
	 */
	private final StringBuilder buffer = new StringBuilder();

	public XMLSaxParser(final boolean isAllowEmptyAttributeValue) {
		this.allowEmptyAttributeValue = isAllowEmptyAttributeValue;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		XMLElement anElement = new XMLElement(this.allowEmptyAttributeValue, qName);
		{
			for (int index = 0; index < attributes.getLength(); index++) {
				try {
					anElement.addAttribute(attributes.getQName(index), attributes.getValue(index));
				} catch (Exception e) {
					// Handler methods may only throw SAXException, so a rejected attribute, such
					// as a disallowed empty value, aborts the parse.
					throw new SAXException(e);
				}
			}
		}

		// Text read so far belongs to the open element, not to this new child.
		if (this.current != null && this.buffer.length() > 0) {
			this.current.appendContent(this.buffer.toString());
		}
		this.buffer.setLength(0);

		// The first element becomes the root and gets no parent entry.
		if (this.current == null) {
			this.rootElement = anElement;
		} else {
			this.current.addElement(anElement);
			this.parentMap.put(anElement, this.current);
		}

		this.current = anElement;
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);

		if (this.buffer.length() > 0) {
			this.current.appendContent(this.buffer.toString());
			this.buffer.setLength(0);
		}
		String aContent = this.current.getContent();
		if (!Util.isEmptyOrNull(aContent)) {
			// Content, with the text on both sides of any children, is trimmed before it is stored.
			this.current.setContent(aContent.trim());
		}

		// Steps back to the parent; the root has no entry, so current becomes null.
		this.current = parentMap.get(this.current);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
		this.buffer.append(ch, start, length);
	}

	public XMLElement getRootElement() {
		return this.rootElement;
	}

	public static void main(String[] args) {
		try {
			String aContent = FileUtil.getContent(".classpath");

			System.out.println("XML" + '\n' + XMLElement.buildXMLElement(aContent));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
