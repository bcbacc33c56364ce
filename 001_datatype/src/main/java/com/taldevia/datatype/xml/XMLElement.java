/*
 * Models a mutable XML element tree in which each element holds a name, text content kept in
 * XML-encoded form, attributes and ordered child elements. A tree can be built from XML or JSON
 * text and written back as XML, HTML or JSON. Attributes sit in a map keyed by lower-cased name.
 * Children are held twice: in a per-name map of lists used for name-and-index lookups, and in a
 * flat list that keeps insertion order for output, and addElement and removeElement keep the two
 * in step. Dotted paths are resolved one segment at a time by recursing into the matching child,
 * typed getters and setters convert attribute text to and from numbers, dates, enums, mail
 * addresses and separated lists, and equality and hashing both come from the XML text.
 */
package com.taldevia.datatype.xml;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.NumericNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.taldevia.datatype.TaldeviaDataType;
import com.taldevia.datatype.xml.matching.XMLMatcher;
import com.taldevia.datatype.xml.parsing.sax.XMLSaxParser;
import com.taldevia.util.Util;
import com.taldevia.util.enumtype.EnumUtil;
import com.taldevia.util.math.Base62Util;
import com.taldevia.util.string.StringUtil;
import com.taldevia.util.xml.XMLUtil;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;
import javax.persistence.MappedSuperclass;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@MappedSuperclass
public class XMLElement implements TaldeviaDataType {

  /* CONSTANTS */

  private static final long serialVersionUID = 1L;

  /**
   * Replaces a space when a JSON field name becomes an element name: encodeJSONName turns "first
   * name" into "first_SPACE_name" and decodeJSONName turns it back when JSON is written, so a name
   * that already holds this token also comes back with a space.
   */
  private static final String SPACE_SEPARATOR  = "_SPACE_";

  /**
   * Indentation unit for one nesting level in the XML, HTML and JSON writers, handed with the
   * depth to Util.simulateTabulation.
   */
  private static final String TABULATION = "    ";

  /* ATTRIBUTES */

  private final boolean allowEmptyAttributeValue;

  /** Element name. */
  private final String name;

  /** Map of attributes by lower-cased name. */
  private final TreeMap<String, XMLAttribute> attributeMap = new TreeMap<>();

  /** Map of child XML element by name. */
  private final TreeMap<String, ArrayList<XMLElement>> elementMap = new TreeMap<>();

  /** List of child XML element. */
  private final ArrayList<XMLElement> elementList = new ArrayList<>();

  /** Content of element. */
  private String content = null;

  /* CONSTRUCTORS */
  
  public XMLElement(String aName) {
    // Delegates with the empty-attribute flag set to false.
    this(false, aName);
  }

  public XMLElement(boolean isAllowEmptyAttributeValue, String aName) {
    // The flag is handed to every XMLAttribute this element creates by name, and to the children
    // built by the JSON and copy constructors, so it spreads through a tree built that way.
    allowEmptyAttributeValue = isAllowEmptyAttributeValue;
    name = aName;
  }

  /**
   * Builds an element from a JSON object. Objects become child elements, and each array item
   * becomes one child element carrying the array's field name. Text, number and boolean values
   * become attributes, except an array item of that kind, which becomes its element's content.
   * JSON nulls add nothing, and any other node type throws.
   */
  public XMLElement(boolean isAllowEmptyAttributeValue, String aNodeName, JsonNode aNode) throws Exception {
    // Only this element's own name is space-encoded here; each child call encodes its own name
    // when it reaches this line, while attribute names are used as given.
    this(isAllowEmptyAttributeValue, encodeJSONName(aNodeName));

    // Reached for array items that hold a plain value, since an object node is not a value node; a
    // JSON null is skipped so content stays null. Example: {"a": ["x","y"]} gives two elements
    // named a, with content x and y.
    if (aNode.isValueNode() && !aNode.isNull()) {
      setContent(aNode.asText());
    }

    // For a value node or an array, Jackson's fieldNames yields nothing, so such a node gets no
    // attributes or children; an array nested directly inside an array becomes an empty element.
    Iterator<String> aChildNodeNameList = aNode.fieldNames();

    while (aChildNodeNameList.hasNext()) {
      String       aChildNodeName = aChildNodeNameList.next();
      JsonNode     aChildNode     = aNode.get(aChildNodeName);

      if (aChildNode instanceof ObjectNode) {
        // Passing the child through buildChildElement lets a subclass wrap or replace each child
        // as it is added.
        addElement(buildChildElement(new XMLElement(allowEmptyAttributeValue, aChildNodeName, aChildNode)));
      }
      else if (aChildNode instanceof ArrayNode) {
        ArrayNode aArrayNode = (ArrayNode) aChildNode;

        Iterator<JsonNode> aArrayChildNodeList = aArrayNode.elements();

        while (aArrayChildNodeList.hasNext()) {
          JsonNode aArrayChildNode = aArrayChildNodeList.next();

          // Each item is added under the array's field name, so {"b": [{}, {}]} gives two children
          // named b, reachable as getElement("b", 0) and getElement("b", 1).
          addElement(buildChildElement(new XMLElement(allowEmptyAttributeValue, aChildNodeName, aArrayChildNode)));
        }
      }
      else if (aChildNode instanceof TextNode) {
        TextNode aTextNode = (TextNode) aChildNode;

        // buildAttribute is the matching hook for attributes; a later field whose name differs
        // only in case replaces the earlier attribute, because the map key is lower-cased.
        addAttribute(buildAttribute(new XMLAttribute(allowEmptyAttributeValue, aChildNodeName, aTextNode)));
      }
      else if (aChildNode instanceof NumericNode) {
        NumericNode aNumericNode = (NumericNode) aChildNode;

        addAttribute(buildAttribute(new XMLAttribute(allowEmptyAttributeValue, aChildNodeName, aNumericNode)));
      }
      else if (aChildNode instanceof BooleanNode) {
        BooleanNode aBooleanNode = (BooleanNode) aChildNode;

        addAttribute(buildAttribute(new XMLAttribute(allowEmptyAttributeValue, aChildNodeName, aBooleanNode)));
      }
      else if (aChildNode instanceof NullNode) {
        System.out.println(aChildNode.getClass().getName());
      }
      else {
        // Any node type not matched above, such as a binary or POJO node, aborts the whole build.
        throw new Exception("Unsupported node type(" + aChildNode.getClass().getName() + ")");
      }
    }
  }

  public XMLElement(XMLElement anElement) throws Exception {
    // Copies under the same name; the children are copied through their own copy method, so a
    // subclass child keeps its type.
    this(anElement.allowEmptyAttributeValue, anElement.name, anElement);
  }

  public XMLElement(boolean isAllowEmptyAttributeValue, String aNewElementName, XMLElement anElement) throws Exception {
    allowEmptyAttributeValue = isAllowEmptyAttributeValue;
    name = aNewElementName;

    // The stored content is already encoded, so it is assigned directly instead of being passed
    // through setContent and XMLUtil.encodeXML again.
    content = anElement.content;

    // Each attribute goes through copy() and then the buildAttribute hook before it is stored.
    for (XMLAttribute anAttribute : Util.getMapValues(anElement.attributeMap)) {
      addAttribute(buildAttribute(anAttribute.copy()));
    }

    // Children are appended in the source's elementList order, which rebuilds elementMap and
    // elementList in that same order.
    for (XMLElement aChildElement : anElement.elementList) {
      addElement(buildChildElement(aChildElement.copy()));
    }
  }
  
  /**
   * Hook called for each child added by the JSON and copy constructors, and the default keeps the
   * child as it is. It runs while the constructor is still executing, so an override must not rely
   * on fields that the subclass constructor sets.
   */
  protected XMLElement buildChildElement(XMLElement anElementChild) throws Exception {
    return anElementChild;
  }

  /**
   * Attribute counterpart of buildChildElement; it is also called during construction, so the same
   * restriction on subclass fields applies.
   */
  protected XMLAttribute buildAttribute(XMLAttribute anAttribute) {
    return anAttribute;
  }

  /* ACCESSORS */
  
  public final String getName() {
    return name;
  }
  
  public final String getContent() {
    // content is stored encoded, so readers get the decoded text here, while the XML writer
    // outputs the stored form directly.
    return XMLUtil.decodeXML(content);
  }
  
  public final String getTrimedContent() {
    // The emptiness test is made on the stored, encoded text; empty or null content gives null
    // rather than an empty string.
    if (!Util.isEmptyOrNull(content)) {
      return getContent().trim();
    }
    
    return null;
  }
  
  public final void setContent(String aContent) {
    // Windows line ends become \n after encoding; this matters because the writers split
    // multi-line content on \n.
    content = XMLUtil.encodeXML(aContent);
    
    if (!Util.isEmptyOrNull(content)) {
      content = content.replaceAll("\r\n", "\n");
    }
  }
  
  public final void appendContent(String aContent) {
    // Only the new text is encoded; the existing content is already stored encoded and is kept as
    // it is.
    if (!Util.isEmptyOrNull(content)) {
      content += XMLUtil.encodeXML(aContent);
    }
    else {
      content = XMLUtil.encodeXML(aContent);
    }
    
    if (!Util.isEmptyOrNull(content)) {
      content = content.replaceAll("\r\n", "\n");
    }
  }
  
  /**
   * Creates a plain child with the default flag instead of this element's
   * allowEmptyAttributeValue, and returns it so the caller can fill it in.
   */
  public final XMLElement addElement(String anElementName) {
    return addElement(new XMLElement(anElementName));
  }
  
  public final XMLElement addElement(XMLElement anElement) {
    // Keys are lower-cased, so children named Item and item share one list and one index sequence,
    // while each keeps its own name for output.
    if (!elementMap.containsKey(anElement.getName().toLowerCase())) {
      elementMap.put(anElement.getName().toLowerCase(), new ArrayList<XMLElement>());
    }
    
    elementMap.get(anElement.getName().toLowerCase()).add(anElement);
    
    // elementList keeps the overall insertion order across all names and drives XML, HTML and JSON
    // output; the map's lists drive lookups by name and index.
    elementList.add(anElement);
    
    return anElement;
  }

  public final void removeAttribute(String anAttributeName) {
    // Removing a name that is not present does nothing.
    attributeMap.remove(anAttributeName.toLowerCase());
  }

  public final void addAttribute(String anAttributeName, String anAttributeValue) throws Exception {
    // A new attribute keeps the case given on first use; a later call with ID instead of Id
    // reaches the same entry and changes only its value, not its name.
    if (!attributeMap.containsKey(anAttributeName.toLowerCase())) {
      attributeMap.put(anAttributeName.toLowerCase(), new XMLAttribute(allowEmptyAttributeValue, anAttributeName));
    }

    XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

    anAttribute.setValue(anAttributeValue);
  }

  /**
   * Same lookup as the String overload; how the bytes are held is left to
   * XMLAttribute.setValue(byte[]).
   */
  public final void addAttribute(String anAttributeName, byte[] anAttributeValue) throws Exception {
    if (!attributeMap.containsKey(anAttributeName.toLowerCase())) {
      attributeMap.put(anAttributeName.toLowerCase(), new XMLAttribute(allowEmptyAttributeValue, anAttributeName));
    }

    XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

    anAttribute.setValue(anAttributeValue);
  }

  public final void addAttribute(XMLAttribute anAttribute) {
    // Unlike the name-based overloads, this replaces any existing attribute with the same
    // lower-cased name outright and stores the given object itself.
    attributeMap.put(anAttribute.getName().toLowerCase(), anAttribute);
  }

  public final XMLAttribute getAttributeCopy(String anAttributeName) {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      return anAttribute.copy();
    }
    
    return null;
  }

  public final int getAttributeCount() {
    return attributeMap.size();
  }

  public final List<XMLAttribute> getAllAttribute() {
    // With no attributes the result is null, not an empty list, so callers must check before
    // iterating.
    if (!Util.isEmptyOrNull(attributeMap)) {
      return Util.getMapValues(attributeMap);
    }

    return null;
  }

  public final Collection<XMLElement> getAllElement(String anElementName) {
    // Returns the list held in elementMap itself, so adding to or removing from it is not mirrored
    // in elementList and does not appear in output; null when no child has that name.
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      return elementMap.get(anElementName.toLowerCase());
    }
    
    return null;
  }
  
  public final int getElementCount(String anElementName) {
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      ArrayList<XMLElement> aChildElements = elementMap.get(anElementName.toLowerCase());
      
      return Util.getLength(aChildElements);
    }
    
    return 0;
  }

  public final XMLElement[] getAllElement(String[] anElementNameList) {
    ArrayList<XMLElement> anElementList = new ArrayList<XMLElement>();
    
    // Walks elementList, so results follow document order across all the given names, and the
    // break keeps a child from being added twice when a name is listed twice. Example: children a,
    // b, a with names {"A", "a"} give a, a.
    for (XMLElement anElement : elementList) {
      for (String anElementName : anElementNameList) {
        if (anElement.getName().toLowerCase().equals(anElementName.toLowerCase())) {
          anElementList.add(anElement);
          
          break;
        }
      }
    }
    
    // An empty result gives null rather than an empty array.
    if (!Util.isEmptyOrNull(anElementList)) {
      return anElementList.toArray(new XMLElement[Util.getLength(anElementList)]);
    }
    
    return null;
  }

  public final String getAttribute(String anAttributeName) {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      return anAttribute.getValue();
    }
    
    return null;
  }

  public final String getAttributeSingleValue(String anAttributeName) {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      return anAttribute.getSingleValue();
    }

    return null;
  }

  public final String getAttributeRealValue(String anAttributeName) {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      return anAttribute.getRealValue();
    }

    return null;
  }

  public final void setAttribute(String anAttributeName, String anAttributeValue) throws Exception {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      anAttribute.setValue(anAttributeValue);
    }
    else {
      addAttribute(anAttributeName, anAttributeValue);
    }
  }

  public final void setAttribute(String anAttributeName, byte[] anAttributeValue) throws Exception {
    if (attributeMap.containsKey(anAttributeName.toLowerCase())) {
      XMLAttribute anAttribute = attributeMap.get(anAttributeName.toLowerCase());

      anAttribute.setValue(anAttributeValue);
    }
    else {
      addAttribute(anAttributeName, anAttributeValue);
    }
  }

  public final boolean getBoolean(String anAttributeName) {
    return getBoolean(anAttributeName, false);
  }

  public final boolean getBoolean(String anAttributeName, boolean aDefaultValue) {
    String aValue = getAttributeRealValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // Boolean.parseBoolean gives true only for "true" in any case, so a non-empty value such as
      // yes or 1 returns false, not the default; the default applies only to a missing or empty
      // value.
      return Boolean.parseBoolean(aValue.toLowerCase());
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setBoolean(String anAttributeName, boolean aValue) throws Exception {
    setAttribute(anAttributeName, String.valueOf(aValue));
  }

  /**
   * A missing or empty value throws with this element's XML in the message.
   */
  public final String getMandatoryString(String anAttributeName) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      return aValue;
    }

    throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
  }

  public final String getString(String anAttributeName, String aDefaultValue) {
    String aValue = getAttribute(anAttributeName);

    // An empty value counts as missing, so the default is returned for it too.
    if (!Util.isEmptyOrNull(aValue)) {
      return aValue;
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setString(String anAttributeName, String aValue) throws Exception {
    setAttribute(anAttributeName, aValue);
  }

  public final int getMandatoryInt(String anAttributeName) throws Exception {
    String aValue = getAttributeRealValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // A present but non-numeric value throws NumberFormatException rather than the
      // missing-attribute exception.
      return Integer.parseInt(aValue);  
    }
    else {
      throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
    }
  }

  public final int getInt(String anAttributeName, int aDefaultValue) {
    String aValue = getAttributeRealValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // Only a missing or empty value falls back to the default; text that is not an int,
      // including a number outside int range, still throws NumberFormatException.
      return Integer.parseInt(aValue);
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setInt(String anAttributeName, int aValue) throws Exception {
    setAttribute(anAttributeName, String.valueOf(aValue));
  }

  public final long getMandatoryLong(String anAttributeName) throws Exception {
    String aValue = getAttributeRealValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      return Long.parseLong(aValue);  
    }
    else {
      throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
    }
  }

  public final long getLong(String anAttributeName, long aDefaultValue) {
    String aValue = getAttributeRealValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // As with getInt, the default covers only a missing or empty value, not text that fails to
      // parse.
      return Long.parseLong(aValue);
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setLong(String anAttributeName, long aValue) throws Exception {
    setAttribute(anAttributeName, String.valueOf(aValue));
  }

  public final Date getMandatoryDate(String anAttributeName) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // Parsed with the same pattern that setDate writes, with a colon before the milliseconds, in
      // the JVM's default time zone; a fresh SimpleDateFormat per call means no formatter instance
      // is shared between threads.
      return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")).parse(aValue);
    }
    else {
      throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
    }
  }

  public final Date getDate(String anAttributeName, Date aDefaultValue) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // Text in any other shape makes parse throw ParseException; only a missing or empty value
      // gives the default.
      return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")).parse(aValue);
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setDate(String anAttributeName, Date aValue) throws Exception {
    // A null date removes the attribute instead of writing an empty value, so getDate then returns
    // its default.
    if (aValue != null) {
      setAttribute(anAttributeName, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")).format(aValue));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final <ENUM extends java.lang.Enum<ENUM>> ENUM getMandatoryEnum(String anAttributeName, java.lang.Class<ENUM> anEnumType, boolean isUpperCase) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // Upper-casing lets lower-case stored text match constants declared in upper case, for
      // example red to RED; the matching itself is left to EnumUtil.
      aValue = (isUpperCase) ? aValue.toUpperCase() : aValue;

      return EnumUtil.parseEnum(anEnumType, aValue, false);
    }
    else {
      throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
    }
  }

  public final <ENUM extends java.lang.Enum<ENUM>> ENUM getEnum(String anAttributeName, java.lang.Class<ENUM> anEnumType, ENUM aDefaultValue, boolean isUpperCase) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      aValue = (isUpperCase) ? aValue.toUpperCase() : aValue;

      return EnumUtil.parseEnum(anEnumType, aValue, aDefaultValue, false);
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setEnum(String anAttributeName, java.lang.Enum<?> aValue) throws Exception {
    if (aValue != null) {
      // Written with toString, which is the constant name unless the enum type overrides toString.
      setAttribute(anAttributeName, aValue.toString());
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final Address getMandatoryAddress(String anAttributeName) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // The InternetAddress constructor throws AddressException when the text cannot be parsed as
      // an address.
      return new InternetAddress(aValue);
    }
    else {
      throw new Exception("Mandatory attribute(" + anAttributeName + ") is missing for element:\n" + toXMLString());
    }
  }

  public final Address getAddress(String anAttributeName, Address aDefaultValue) throws Exception {
    String aValue = getAttribute(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      return new InternetAddress(aValue);
    }
    else {
      return aDefaultValue;
    }
  }

  public final void setAddress(String anAttributeName, Address aValue) throws Exception {
    if (aValue != null) {
      // String.valueOf gives the address's toString form, which getAddress parses back through
      // InternetAddress.
      setAttribute(anAttributeName, String.valueOf(aValue));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final List<String> getStringList(String anAttributeName, char aSeparator) {
    // Splitting is left to Util.parseAsStringList; an absent attribute and an empty result both
    // give null.
    List<String> aValueList = Util.parseAsStringList(getAttribute(anAttributeName), aSeparator);

    if (!Util.isEmptyOrNull(aValueList)) {
      return aValueList;
    }

    return null;
  }

  public final void setStringList(String anAttributeName, char aSeparator, ArrayList<String> aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      // An empty or null list removes the attribute, so reading it back gives null rather than an
      // empty list.
      setAttribute(anAttributeName, Util.formatAsString(aValueList, aSeparator));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final void setStringList(String anAttributeName, char aSeparator, String[] aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      setAttribute(anAttributeName, Util.formatAsString(aValueList, aSeparator));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final List<Address> getAddressList(String anAttributeName, char aSeparator) throws Exception {
    List<String> aValueList = Util.parseAsStringList(getAttribute(anAttributeName), aSeparator);

    if (!Util.isEmptyOrNull(aValueList)) {
      List<Address> anAddressList = new ArrayList<Address>();

      for (String aValue : aValueList) {
        // Each part becomes one InternetAddress; the first part that cannot be parsed throws, and
        // no list is returned.
        Address anAddress = new InternetAddress(aValue);

        anAddressList.add(anAddress);
      }

      return anAddressList;
    }

    return null;
  }

  public final void setAddressList(String anAttributeName, char aSeparator, List<Address> aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      List<String> aStringList = new ArrayList<String>();

      for (Address aValue : aValueList) {
        // Each address is stored by its toString form so that getAddressList can parse it back
        // through InternetAddress.
        String aString = aValue.toString();

        aStringList.add(aString);
      }

      setAttribute(anAttributeName, Util.formatAsString(aStringList, aSeparator));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final void setAddressList(String anAttributeName, char aSeparator, Address[] aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      List<String> aStringList = new ArrayList<String>();

      for (Address aValue : aValueList) {
        String aString = aValue.toString();

        aStringList.add(aString);
      }

      setAttribute(anAttributeName, Util.formatAsString(aStringList, aSeparator));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final byte[] getByteList(String anAttributeName) throws Exception {
    String aValue = getAttributeSingleValue(anAttributeName);

    if (!Util.isEmptyOrNull(aValue)) {
      // A value that contains an upper-case A or B is read as Base62 text; any other value is read
      // as comma-separated bytes by Util.parseAsByteArray.
      if ((aValue.contains("A")) || (aValue.contains("B"))) {
        return Base62Util.parseByteArray(aValue);
      }
      else {
        System.out.println(this);

        System.out.println(aValue);

        return Util.parseAsByteArray(aValue, ',');
      }
    }

    return null;
  }

  public final void setByteList(String anAttributeName, byte[] aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      // The byte[] overload of setAttribute leaves the text form to XMLAttribute; an empty or null
      // array removes the attribute.
      setAttribute(anAttributeName, aValueList);
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final <ENUM extends java.lang.Enum<ENUM>> ArrayList<ENUM> getEnumList(String anAttributeName, char aSeparator, java.lang.Class<ENUM> anEnumType) throws Exception {
    List<String> aValueList = Util.parseAsStringList(getAttribute(anAttributeName), aSeparator);

    if (!Util.isEmptyOrNull(aValueList)) {
      ArrayList<ENUM> anEnumList = new ArrayList<ENUM>();

      for (String aValue : aValueList) {
        // Parts are passed to EnumUtil unchanged; unlike getEnum, this method has no upper-casing
        // option.
        ENUM anEnum = EnumUtil.parseEnum(anEnumType, aValue, false);

        anEnumList.add(anEnum);
      }

      return anEnumList;
    }

    return null;
  }

  public final <ENUM extends java.lang.Enum<ENUM>> void setEnumList(String anAttributeName, char aSeparator, ArrayList<ENUM> aValueList) throws Exception {
    if (!Util.isEmptyOrNull(aValueList)) {
      List<String> aStringList = new ArrayList<String>();

      for (ENUM aValue : aValueList) {
        String aString = aValue.toString();

        aStringList.add(aString);
      }

      setAttribute(anAttributeName, Util.formatAsString(aStringList, aSeparator));
    }
    else {
      removeAttribute(anAttributeName);
    }
  }

  public final XMLElement getElement(String anElementName, int anElementIndex) {
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      ArrayList<XMLElement> anElementList = elementMap.get(anElementName.toLowerCase());

      // A negative or out-of-range index gives null instead of throwing; index 0 is the first
      // child added under this name.
      if ((anElementIndex >= 0) && (anElementIndex < Util.getLength(anElementList))) {
        return anElementList.get(anElementIndex);
      }
    }
    
    return null;
  }

  public List<XMLElement> getAllElements(XMLMatcher aMatcher) {
    List<XMLElement> aMatchElementList = new ArrayList<XMLElement>();

    // Goes through elementMap's lists rather than elementList, and tests only direct children; an
    // empty list, never null, means no match.
    for (ArrayList<XMLElement> anElementList : Util.getMapValues(elementMap)) {
      for (XMLElement anElement : anElementList) {
        if (aMatcher.matches(anElement)) {
          aMatchElementList.add(anElement);
        }
      }
    }

    return aMatchElementList;
  }

  public final String getFirstElementContent(String anElementName) {
    XMLElement anElement = getFirstElement(anElementName);

    if (anElement != null) {
      // Gives the trimmed, decoded content of the first child with that name, or null if there is
      // no such child or its content is empty.
      return anElement.getTrimedContent();
    }
    
    return null;
  }

  public final XMLElement getFirstElement(String anElementName) {
    return getElement(anElementName, 0);
  }
  
  public final <TYPE extends XMLElement> List<TYPE> getElements(String anElementName) {
    List<TYPE> anElementList = new ArrayList<TYPE>();
    
    // Indexes 0 to count-1 are all in range, so getElement does not return null here; the cast to
    // TYPE is unchecked, so a wrong TYPE fails only where the caller uses an element.
    int anElementCount = count(anElementName);
    
    for (int i = 0; i < anElementCount; i++) {
      TYPE anElement = (TYPE) getElement(anElementName, i);
      
      anElementList.add(anElement);
    }
    
    return anElementList;
  }
  
  public final XMLElement[] getAllElement() {
    // toArray fills a freshly sized array, so callers can reorder it without touching this
    // element.
    return elementList.toArray(new XMLElement[Util.getLength(elementList)]);
  }
  
  public final boolean exists(String anElementName) {
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      return true;
    }
    
    return false;
  }
  
  public ArrayList<String> getAllElementNameList() {
    // Names come back lower-cased and in key order as stored in elementMap, not in the case used
    // when they were added.
    return new ArrayList<String>(elementMap.keySet());
  }
  
  public final int count(String anElementName) {
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      ArrayList<XMLElement> anElementList = elementMap.get(anElementName.toLowerCase());
      
      return Util.getLength(anElementList);
    }
    
    return 0;
  }

  /**
   * The element leaves elementList by identity, not through equals, so an equal sibling stays. A
   * name whose last element goes is dropped from elementMap.
   */
  public final void removeElement(String anElementName, int anElementIndex) {
    if (elementMap.containsKey(anElementName.toLowerCase())) {
      ArrayList<XMLElement> anElementList = elementMap.get(anElementName.toLowerCase());

      if ((anElementIndex >= 0) && (anElementIndex < Util.getLength(anElementList))) {
        XMLElement aRemovedElement = anElementList.remove(anElementIndex);

        elementList.removeIf(anElement -> anElement == aRemovedElement);

        if (anElementList.isEmpty()) {
          elementMap.remove(anElementName.toLowerCase());
        }
      }
    }
  }

  public final void removeAllElement() {
    // The key set is copied first because removeElement deletes keys from elementMap, which would
    // break iteration over the live key set.
    ArrayList<String> anElementNameList = new ArrayList<String>(elementMap.keySet());

    for (String anElementName : anElementNameList) {
      removeAllElement(anElementName);
    }
  }

  public final void removeAllElement(String anElementName) {
    // count drops by one on each pass and reaches 0 once removeElement drops the name from
    // elementMap, which ends the loop.
    while (count(anElementName) > 0) {
      removeElement(anElementName, 0);
    }
  }

  public final String getAttributeFromPath(String aPath, String anAttributeName) throws Exception {
    XMLElement anElement = getElementFromPath(aPath);

    // A path that does not resolve gives null, the same result as a missing attribute.
    if (anElement != null) {
      return anElement.getAttribute(anAttributeName);
    }
    
    return null;
  }

  public final void setAttributeFromPath(String aPath, String anAttributeName, String anAttributeValue) throws Exception {
    XMLElement anElement = getElementFromPath(aPath);

    // When the path does not resolve, the call does nothing; no element is created along the way.
    if (anElement != null) {
      anElement.setAttribute(anAttributeName, anAttributeValue);
    }
  }

  public final String getAttribute(String anElementName, int anElementIndex, String anAttributeName) {
    XMLElement anElement = getElement(anElementName, anElementIndex);
    
    if (anElement != null) {
      return anElement.getAttribute(anAttributeName);
    }
    
    return null;
  }

  public final String getAttributeFromPath(String aPath) throws Exception {
    String anElementPath   = null;
    String anAttributeName = aPath;

    // The last dot splits the element path from the attribute name, so a.b.id reads attribute id
    // of the element at path a.b; a path with no dot, or whose only dot is the first character,
    // reads this element's attribute under the whole text.
    int index = aPath.lastIndexOf('.');

    if (index > 0) {
      anElementPath   = aPath.substring(0, index);
      anAttributeName = aPath.substring(index + 1, aPath.length());
    }

    if (!Util.isEmptyOrNull(anElementPath)) {
      return getAttributeFromPath(anElementPath, anAttributeName);
    }
    else {
      return getAttribute(anAttributeName);
    }
  }

  public final void setAttributeFromPath(String aPath, String anAttributeValue) throws Exception {
    String anElementPath   = null;
    String anAttributeName = aPath;

    // Split the same way as getAttributeFromPath(String), so a.b.id writes attribute id on the
    // element at a.b, and a dotless path sets an attribute on this element.
    int index = aPath.lastIndexOf('.');

    if (index > 0) {
      anElementPath   = aPath.substring(0, index);
      anAttributeName = aPath.substring(index + 1, aPath.length());
    }

    if (!Util.isEmptyOrNull(anElementPath)) {
      setAttributeFromPath(anElementPath, anAttributeName, anAttributeValue);
    }
    else {
      setAttribute(anAttributeName, anAttributeValue);
    }
  }

  public final XMLElement getElementFromPath(String aPath) throws Exception {
    String anElementName = aPath;
    String aSubPath      = null;
    
    int anElementIndex = -1;

    // Only the first segment is handled here and the rest is resolved by recursing into the child,
    // so a.b.c finds a, then asks a for b.c; each segment's name and index come from XMLUtil.
    int index = aPath.indexOf('.');

    if (index > 0) {
      anElementName = aPath.substring(0, index);
      aSubPath      = aPath.substring(index + 1, aPath.length());
    }

    anElementIndex = XMLUtil.parseIndex(anElementName);
    anElementName  = XMLUtil.parseElementName(anElementName);

    // A segment whose child is missing ends the walk with null.
    XMLElement anElement = getElement(anElementName, anElementIndex);
    
    if (anElement != null) {
      if (aSubPath != null) {
        return anElement.getElementFromPath(aSubPath);
      }
      else {
        return anElement;
      }
    }
    
    return null;
  }

  public final void renameElementFromPath(String aPath, String aNewElementName) throws Exception {
    String anElementName = aPath;
    String aSubPath      = null;
    
    int anElementIndex = -1;

    // Walks the path like getElementFromPath; the rename is done by the parent of the last
    // segment, because only the parent's maps hold the child under its name.
    int index = aPath.indexOf('.');

    if (index > 0) {
      anElementName = aPath.substring(0, index);
      aSubPath      = aPath.substring(index + 1, aPath.length());
    }

    anElementIndex = XMLUtil.parseIndex(anElementName);
    anElementName  = XMLUtil.parseElementName(anElementName);

    XMLElement anElement = getElement(anElementName, anElementIndex);
    
    if (anElement != null) {
      if (aSubPath != null) {
        anElement.renameElementFromPath(aSubPath, aNewElementName);
      }
      else {
        // Renames through this element, which is the parent of the child found by the last
        // segment's name and index.
        renameElement(anElementName, anElementIndex, aNewElementName);
      }
    }
  }
  
  public final void renameElement(String anElementName, int anElementIndex, String aNewElementName) throws Exception {
    XMLElement anElement = getElement(anElementName, anElementIndex);

    if (anElement != null) {
      // The child is removed and a renamed copy appended, so it moves to the end of elementList
      // and of its new name's list: renaming the first b among children b, c, b to x leaves c, b,
      // x.
      removeElement(anElementName, anElementIndex);

      // The element is rebuilt under the new name because name is final and is also the key under
      // which elementMap holds it.
      anElement = anElement.copy(aNewElementName);
      
      addElement(anElement);
    }
  }

  public final void removeElementFromPath(String aPath) throws Exception {
    String anElementName = aPath;
    String aSubPath      = null;
    
    int anElementIndex = -1;

    // Same walk as getElementFromPath; the last segment is removed through removeElement so both
    // child collections stay in step, and a missing segment makes the call do nothing.
    int index = aPath.indexOf('.');

    if (index > 0) {
      anElementName = aPath.substring(0, index);
      aSubPath      = aPath.substring(index + 1, aPath.length());
    }

    anElementIndex = XMLUtil.parseIndex(anElementName);
    anElementName  = XMLUtil.parseElementName(anElementName);

    XMLElement anElement = getElement(anElementName, anElementIndex);
    
    if (anElement != null) {
      if (aSubPath != null) {
        anElement.removeElementFromPath(aSubPath);
      }
      else {
        removeElement(anElementName, anElementIndex);
      }
    }
  }

  public XMLElement copy() throws Exception {
    // Subclasses that override copy can return their own type; the copy constructor calls copy on
    // each child, so such overrides keep child types in copied trees.
    return new XMLElement(this);
  }

  public final XMLElement copy(String aNewElementName) throws Exception {
    // Unlike copy(), this uses neither the copy constructor nor the build hooks, so the result is
    // a plain XMLElement that carries this element's flag.
    XMLElement anElement = new XMLElement(allowEmptyAttributeValue, aNewElementName);

    anElement.content = content;

    for (XMLAttribute anAttribute : Util.getMapValues(attributeMap)) {
      anElement.addAttribute(anAttribute.copy());
    }

    for (XMLElement aChildElement : elementList) {
      // Children still go through their own copy(), so only the renamed top element becomes a
      // plain XMLElement.
      anElement.addElement(aChildElement.copy());
    }
    
    return anElement;
  }

  /* PUBLIC METHODS */

  @Override
  public String toString() {
    // Because toString yields the full XML, logging an element or concatenating it into a string
    // serialises its whole subtree.
    return toXMLString();
  }

  public String toXMLString() {
    StringBuilder buffer = new StringBuilder();

    // Depth 0 puts the root at the left margin, and each level of children adds one TABULATION.
    toXMLString(buffer, 0);

    return buffer.toString();
  }

  public String toHTMLString() {
    StringBuilder buffer = new StringBuilder();

    toHTMLString(buffer, 0);

    return buffer.toString();
  }

  public String toJSONString() {
    StringBuilder buffer = new StringBuilder();

    // The outer braces turn the single "name": {...} pair written below into a complete JSON
    // object, whose first field buildElementFromJSON takes as the root name.
    buffer.append('\n');
    buffer.append('{');

    toJSONString(buffer, 1);

    buffer.append('\n');
    buffer.append('}');

    return buffer.toString();
  }

  private void toXMLString(StringBuilder buffer, int index) {
    // Attributes and children are rendered first because their emptiness decides whether the tag
    // self-closes and where line breaks go.
    String anAttributes = getXMLStringAttributes(index);
    String anElements   = getXMLStringElements(index);
    // The stored content is already XML-encoded, so it is written without further escaping.
    String aContent     = content;

    boolean hasAttributes = !Util.isEmptyOrNull(anAttributes);
    boolean hasElements   = !Util.isEmptyOrNull(anElements);
    boolean hasContent    = !Util.isEmptyOrNull(aContent);

    String aName = getName();

    buffer.append(Util.simulateTabulation(TABULATION, index));

    buffer.append('<');
    buffer.append(aName);

    buffer.append(anAttributes);

    // If empty close properly. Else any other case the closing is automatic.
    if (!hasElements && !hasContent) {
      buffer.append('/');
      buffer.append('>');
    }
    else {
      buffer.append('>');
    }

    if (hasContent) {
      // When content shares the element with attributes or children, each content line goes on a
      // new line at this element's depth; on its own it stays inline, as in <a>x</a>.
      if (hasAttributes || hasElements) {
        String[] aContentList = Util.parseAsStringArray(aContent, '\n');

        for (String aSingleText : aContentList) {
          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index));

          buffer.append(aSingleText);
        }
      }
      else {
        buffer.append(aContent);
      }
    }

    // Children are written after the content, so mixed content comes out with all the text before
    // all the child elements.
    buffer.append(anElements);

    // If no empty close properly.
    if (hasElements || hasContent) {
      // The closing tag gets its own indented line only after children; after content alone, or
      // content following attributes, it follows the last text directly.
      if (hasElements) {
        buffer.append('\n');

        buffer.append(Util.simulateTabulation(TABULATION, index));
      }

      buffer.append('<');
      buffer.append('/');
      buffer.append(aName);
      buffer.append('>');
    }
  }

  private void toHTMLString(StringBuilder buffer, int index) {
    // Same layout as the XML writer, except that attributes come from XMLAttribute.toHTMLString,
    // the content goes through encodeHTML, and a line break plus indent is written before >
    // whenever attributes exist.
    String anAttributes = getHTMLStringAttributes(index);
    String anElements   = getHTMLStringElements(index);
    String aContent     = encodeHTML(content);

    boolean hasAttributes = !Util.isEmptyOrNull(anAttributes);
    boolean hasElements   = !Util.isEmptyOrNull(anElements);
    boolean hasContent    = !Util.isEmptyOrNull(aContent);

    String aName = getName();

    buffer.append(Util.simulateTabulation(TABULATION, index));

    buffer.append('<');
    buffer.append(aName);
    
    buffer.append(anAttributes);
    
    if (hasAttributes) {
      buffer.append('\n');
      
      buffer.append(Util.simulateTabulation(TABULATION, index));
    }

    // If empty close properly. Else any other case the closing is automatic.
    if (!hasElements && !hasContent) {
      buffer.append('/');
      buffer.append('>');
    }
    else {
      buffer.append('>');
    }

    if (hasContent) {
      if (hasAttributes || hasElements) {
        String[] aContentList = Util.parseAsStringArray(aContent, '\n');

        for (String aSingleText : aContentList) {
          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index));

          buffer.append(aSingleText);
        }
      }
      else {
        buffer.append(aContent);
      }
    }

    buffer.append(anElements);

    // If no empty close properly.
    if (hasElements || hasContent) {
      if (hasElements) {
        buffer.append('\n');

        buffer.append(Util.simulateTabulation(TABULATION, index));
      }

      buffer.append('<');
      buffer.append('/');
      buffer.append(aName);
      buffer.append('>');
    }
  }

  private void toJSONString(StringBuilder buffer, int index) {
    // Element content has no place in this output; only the attribute and child blocks appear
    // inside the braces.
    String anAttributes = getJSONStringAttributes(index);
    String anElements   = getJSONStringElements(index);

    boolean hasAttributes = !Util.isEmptyOrNull(anAttributes);
    boolean hasElements   = !Util.isEmptyOrNull(anElements);

    // The space token added by encodeJSONName is turned back into spaces for the key.
    String aName = decodeJSONName(getName());

    buffer.append('\n');

    buffer.append(Util.simulateTabulation(TABULATION, index));

    buffer.append('\"');
    buffer.append(aName);
    buffer.append('\"');
    buffer.append(':');

    buffer.append('\n');

    buffer.append(Util.simulateTabulation(TABULATION, index));

    buffer.append('{');

    buffer.append(anAttributes);

    // The comma goes only between a non-empty attribute block and a non-empty child block, so an
    // element with neither is written as an empty object.
    if (hasElements) {
      if (hasAttributes) {
        buffer.append(',');
      }

      buffer.append(anElements);
    }

    buffer.append('\n');

    buffer.append(Util.simulateTabulation(TABULATION, index));

    buffer.append('}');
  }

  private String getXMLStringAttributes(int index) {
    if (!Util.isEmptyOrNull(attributeMap)) {
      StringBuilder buffer = new StringBuilder();

      for (XMLAttribute anAttribute : Util.getMapValues(attributeMap)) {
        String anAttributeString = anAttribute.toXMLString();

        // An attribute whose XML form is empty is left out, so such an attribute can be in the map
        // yet not appear in the tag.
        if (!Util.isEmptyOrNull(anAttributeString)) {
          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index + 1));

          buffer.append(anAttributeString);
        }
      }

      return buffer.toString();
    }

    return "";
  }

  private String getHTMLStringAttributes(int index) {
    if (!Util.isEmptyOrNull(attributeMap)) {
      StringBuilder buffer = new StringBuilder();

      for (XMLAttribute anAttribute : Util.getMapValues(attributeMap)) {
        String anAttributeString = anAttribute.toHTMLString();

        if (!Util.isEmptyOrNull(anAttributeString)) {
          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index + 1));

          buffer.append(anAttributeString);
        }
      }

      return buffer.toString();
    }

    return "";
  }

  private String getJSONStringAttributes(int index) {
    if (!Util.isEmptyOrNull(attributeMap)) {
      StringBuilder buffer = new StringBuilder();

      List<XMLAttribute> anAttributeList = Util.getMapValues(attributeMap);

      // Every attribute is written, and a comma follows each one except the last, so three
      // attributes give two commas.
      for (int i = 0; i < Util.getLength(anAttributeList); i++) {
        XMLAttribute anAttribute = anAttributeList.get(i);

        String anAttributeString = anAttribute.toJSONString();

        buffer.append('\n');

        buffer.append(Util.simulateTabulation(TABULATION, index + 1));

        buffer.append(anAttributeString);

        if (i < Util.getLength(anAttributeList) - 1) {
          buffer.append(',');
        }
      }

      return buffer.toString();
    }

    return "";
  }

  private String getXMLStringElements(int index) {
    // Each child starts on a new line and writes itself one level deeper, recursing through the
    // private writer into the same buffer.
    if (!Util.isEmptyOrNull(elementList)) {
      StringBuilder buffer = new StringBuilder();

      for (XMLElement aChildElement : elementList) {
        buffer.append('\n');

        aChildElement.toXMLString(buffer, index + 1);
      }

      return buffer.toString();
    }

    return "";
  }

  private String getHTMLStringElements(int index) {
    if (!Util.isEmptyOrNull(elementList)) {
      StringBuilder buffer = new StringBuilder();

      for (XMLElement aChildElement : elementList) {
        buffer.append('\n');

        aChildElement.toHTMLString(buffer, index + 1);
      }

      return buffer.toString();
    }

    return "";
  }

  private String getJSONStringElements(int index) {
    if (!Util.isEmptyOrNull(elementList)) {
      StringBuilder buffer = new StringBuilder();

      // Children are grouped here by exact name, case included, unlike the lower-cased keys of
      // elementMap; a HashMap gives the groups no fixed order, so key order in the JSON can differ
      // from document order.
      Map<String, ArrayList<XMLElement>> anElementMap = new HashMap<String, ArrayList<XMLElement>>();

      for (XMLElement aChildElement : elementList) {
        if (!anElementMap.containsKey(aChildElement.getName())) {
          anElementMap.put(aChildElement.getName(), new ArrayList<XMLElement>());
        }

        anElementMap.get(aChildElement.getName()).add(aChildElement);
      }

      ArrayList<String> anElementNameList = new ArrayList<String>(anElementMap.keySet());

      for (int i = 0; i < Util.getLength(anElementNameList); i++) {
        String anElementName = anElementNameList.get(i);

        ArrayList<XMLElement> anElementList = anElementMap.get(anElementName);

        // A name used by two or more children becomes a JSON array of unnamed objects: children b,
        // b, c give "b": [{...}, {...}] and a plain "c": {...}.
        if (Util.getLength(anElementList) != 1) {
          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index + 1));

          buffer.append('\"');
          buffer.append(anElementName);
          buffer.append('\"');
          buffer.append(':');

          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index + 1));

          buffer.append('[');

          for (int j = 0; j < Util.getLength(anElementList); j++) {
            XMLElement aChildElement = anElementList.get(j);

            // Array items are written inline from their attribute and child blocks at depth index
            // + 2 instead of through toJSONString, because an array item carries no name key.
            String anAttributes = aChildElement.getJSONStringAttributes(index + 2);
            String anElements   = aChildElement.getJSONStringElements(index + 2);

            boolean hasAttributes = !Util.isEmptyOrNull(anAttributes);
            boolean hasElements   = !Util.isEmptyOrNull(anElements);

            buffer.append('\n');

            buffer.append(Util.simulateTabulation(TABULATION, index + 2));

            buffer.append('{');

            if (hasAttributes) {
              buffer.append(anAttributes);
            }

            if (hasElements) {
              if (hasAttributes) {
                buffer.append(',');
              }

              buffer.append(anElements);
            }

            buffer.append('\n');

            buffer.append(Util.simulateTabulation(TABULATION, index + 2));

            buffer.append('}');

            // Commas separate the items within one array, and the check at the end of the outer
            // loop separates name groups.
            if (j < Util.getLength(anElementList) - 1) {
              buffer.append(',');
            }
          }

          buffer.append('\n');

          buffer.append(Util.simulateTabulation(TABULATION, index + 1));

          buffer.append(']');
        }
        // A single element with this name is written as a plain object.
        else {
          XMLElement anElement = anElementList.get(0);

          anElement.toJSONString(buffer, index + 1);
        }

        if (i < Util.getLength(anElementNameList) - 1) {
          buffer.append(',');
        }
      }

      return buffer.toString();
    }

    return "";
  }

  public static XMLElement buildElementFromJSON(boolean isAllowEmptyAttributeValue, String aJSON) throws Exception {
    try {
      aJSON = StringUtil.decode(aJSON, StandardCharsets.UTF_8);

      ObjectMapper aMapper = new ObjectMapper();

      JsonParser aParser = aMapper.getJsonFactory().createJsonParser(aJSON);

      JsonNode aNode = aMapper.readTree(aParser);

      // Only the first field of the top-level object becomes the root element and any further
      // top-level fields are ignored; an empty object, or an array at top level, returns null.
      Iterator<String> aNodeNameList = aNode.fieldNames();

      if (aNodeNameList.hasNext()) {
        String aNodeName = aNodeNameList.next();

        return new XMLElement(isAllowEmptyAttributeValue, aNodeName, aNode.get(aNodeName));
      }

      return null;
    }
    catch (Exception e) {
      // Any failure, parse errors included, is rethrown with the JSON text as the message and the
      // original exception as the cause.
      e.printStackTrace();

      throw new Exception(aJSON, e);
    }
  }

  public static String encodeHTML(String aContent) {
    if (!Util.isEmptyOrNull(aContent)) {
      String aFormatedContent = aContent;

      // replaceAll treats each pattern as a regular expression; none of the patterns here contain
      // regex metacharacters, so each one matches literally.
      aFormatedContent = aFormatedContent.replaceAll("\u00e9", "\uFFFD");
      aFormatedContent = aFormatedContent.replaceAll("\u00e8", "\uFFFD");
      aFormatedContent = aFormatedContent.replaceAll("\u00ea", "\uFFFD");
      aFormatedContent = aFormatedContent.replaceAll("\u00fb", "\uFFFD");

      // This step runs after the four letters above are replaced and before the degree sign is, so
      // each of those letters ends up as a semicolon followed by U+FFFD, while a degree sign
      // becomes U+FFFD alone; a U+FFFD already in the input also gains the semicolon.
      aFormatedContent = aFormatedContent.replaceAll("\uFFFD", ";\uFFFD");

      aFormatedContent = aFormatedContent.replaceAll("\u00b0", "\uFFFD");

      aFormatedContent = aFormatedContent.replaceAll("\u00b2", "2");
      
      aFormatedContent = aFormatedContent.replaceAll("\u00a0", "");
      
      aFormatedContent = aFormatedContent.replaceAll("\u20ac", "euro");

      // Turns an escaped non-breaking-space entity back into the entity itself, so text holding
      // &amp;nbsp; renders as a non-breaking space in HTML.
      aFormatedContent = aFormatedContent.replaceAll("&amp;nbsp;", "&nbsp;");

      return aFormatedContent;
    }

    // Null and empty input come back unchanged.
    return aContent;
  }

  /**
   * Encodes the spaces of a name so that it can be used as an element name.
   * @param aName - name to encode.
   * @return encoded name.
   */
  public static String encodeJSONName(String aName) {
    if (!Util.isEmptyOrNull(aName)) {
      return aName.replaceAll(" ", SPACE_SEPARATOR);
    }

    return aName;
  }

  public static String decodeJSONName(String aName) {
    if (!Util.isEmptyOrNull(aName)) {
      return aName.replaceAll(SPACE_SEPARATOR, " ");
    }

    return aName;
  }

  @Override
  public boolean equals(Object anObject) {
    if (anObject instanceof XMLElement) {
      XMLElement anElement = (XMLElement) anObject;

      // Two elements are equal when their XML text matches, so the name, content, attributes and
      // child order all count, and a subclass instance can equal a plain XMLElement; each call
      // serialises both whole subtrees.
      if (!toXMLString().equals(anElement.toXMLString())) {
        return false;
      }

      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Consistent with equals because both use toXMLString; the hash changes whenever the tree is
    // edited, so an element changed while inside a hash-based collection can no longer be found
    // there.
    return toXMLString().hashCode();
  }

  public static XMLElement buildXMLElement(String anXML) throws Exception {
    return buildXMLElement(false, anXML);
  }

  public static XMLElement buildXMLElement(boolean isAllowEmptyAttributeValue, String anXML) throws Exception {
    try {
      anXML = StringUtil.decode(anXML, StandardCharsets.UTF_8);

      // XMLSaxParser receives the SAX events and builds the tree, which getRootElement returns
      // once parsing completes.
      XMLSaxParser aParser = new XMLSaxParser(isAllowEmptyAttributeValue);

      SAXParserFactory aFactory = SAXParserFactory.newInstance();

      // Do not resolve external entities or load external DTDs.
      aFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      aFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      aFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

      // The reader is created after the features are set, so they apply to it.
      XMLReader aReader = aFactory.newSAXParser().getXMLReader();

      aReader.setContentHandler(aParser);

      aReader.parse(new InputSource(new StringReader(anXML)));

      return aParser.getRootElement();
    }
    catch (Exception e) {
      e.printStackTrace();

      // Failures are rethrown with the XML text as the message and the original exception as the
      // cause.
      throw new Exception(anXML, e);
    }
  }
}
