/*
 * Exercises XMLElement through each way a tree enters and leaves it: parsed XML text, converted
 * JSON, typed attribute setters and getters, dotted paths with optional [n] indexes, renames and
 * removals, and output as XML, JSON and HTML. Most tests build a tree, query or change it, then
 * write it out and read it back, checking that the result equals the original. Because of this,
 * XMLElement equality is part of what each round trip proves.
 */
package com.taldevia.datatype.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevia.datatype.xml.matching.XMLMatcher;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

import org.junit.Test;

public class XMLElementTest
{

	@Test
	public void aPathIndexReachesTheNthElementOfThatName() throws Exception
	{
		// The second item is separated from the first by an other element, so index 1 must count
		// only the children named item.
		XMLElement aRoot = XMLElement.buildXMLElement("<root><a><item id=\"0\"/><other/><item id=\"1\"><leaf v=\"x\"/></item></a></root>");

		assertEquals("1", aRoot.getElementFromPath("a.item[1]").getAttribute("id"));
		// A segment without brackets means index 0, so this reads the first item's id.
		assertEquals("0", aRoot.getAttributeFromPath("a.item.id"));
		assertEquals("x", aRoot.getAttributeFromPath("a.item[1].leaf.v"));
		// Only two items exist, so index 2 finds nothing and gives null instead of throwing.
		assertNull(aRoot.getElementFromPath("a.item[2]"));
	}

	@Test
	public void wholeNumbersFromJSONReadBackAsIntegers() throws Exception
	{
		// The single top-level key becomes the root element, and the scalar members become its
		// attributes.
		XMLElement aRoot = XMLElement.buildElementFromJSON(false, "{\"root\":{\"n\":5,\"ratio\":2.5}}");

		// The whole number 5 must read back as an int, while 2.5 keeps its decimal text.
		assertEquals(5, aRoot.getInt("n", 0));
		assertEquals(5, aRoot.getMandatoryInt("n"));
		assertEquals("2.5", aRoot.getAttribute("ratio"));
	}

	@Test
	public void aMissingMandatoryStringThrows() throws Exception
	{
		XMLElement anElement = XMLElement.buildXMLElement("<item name=\"a\"/>");

		assertEquals("a", anElement.getMandatoryString("name"));
		try
		{
			anElement.getMandatoryString("code");
			fail("a missing mandatory string was accepted");
		}
		catch (Exception e)
		{
			// Only the message prefix is checked, so any detail after it does not affect the test.
			assertTrue(e.getMessage().startsWith("Mandatory attribute(code) is missing"));
		}
	}

	@Test
	public void aRenamedElementKeepsItsContent() throws Exception
	{
		XMLElement aRoot = XMLElement.buildXMLElement("<root><a><b>x &lt; y</b></a></root>");

		// Renames reach elements both by dotted path and by name with a zero-based index, and the
		// escaped content must survive both.
		aRoot.renameElementFromPath("a.b", "c");
		aRoot.renameElement("a", 0, "d");

		assertEquals("x < y", aRoot.getElementFromPath("d.c").getContent());
		// Writing and reparsing must give an equal tree, so the new names and the re-escaped
		// content are really written out.
		assertEquals(aRoot, XMLElement.buildXMLElement(aRoot.toXMLString()));
	}

	@Test
	public void textAroundAChildStaysWithItsElement() throws Exception
	{
		XMLElement aRoot = XMLElement.buildXMLElement("<p>Hello <b>big</b> world</p>");

		// The text on both sides of the child joins into the parent's content with both spaces
		// kept, while the child's text belongs only to b.
		assertEquals("Hello  world", aRoot.getContent());
		assertEquals("big", aRoot.getFirstElementContent("b"));
	}

	@Test
	public void anEmptyValueClearsAnAttributeWhereAllowed() throws Exception
	{
		// Setting an empty value removes the attribute instead of storing it, so the element
		// writes as a bare self-closing tag.
		XMLElement anElement = new XMLElement(true, "item");

		anElement.setAttribute("a", "x");
		anElement.setAttribute("a", "");
		assertEquals("<item/>", anElement.toXMLString());
	}

	@Test
	public void aTreeIsReadEditedWrittenAndReadBack() throws Exception
	{
		// The &amp; and &lt; entities check that both attributes and content are decoded on read.
		XMLElement aRoot = XMLElement.buildXMLElement("<shop name=\"A &amp; B\"><item id=\"1\">x &lt; y</item><item id=\"2\"/><owner/></shop>");

		assertEquals("A & B", aRoot.getAttribute("name"));
		assertEquals(2, aRoot.count("item"));
		assertEquals("x < y", aRoot.getFirstElementContent("item"));

		XMLElement anOwner = aRoot.getFirstElement("owner");
		Date aDate = new Date(1700000000123L);
		// Address lists compare element by element in order, so the list must come back in the
		// order it was written.
		List<Address> anAddressList = Arrays.<Address> asList(new InternetAddress("a@b.org"), new InternetAddress("c@d.org"));

		anOwner.setInt("age", 40);
		anOwner.setLong("id", 9000000000L);
		anOwner.setBoolean("active", true);
		anOwner.setDate("since", aDate);
		anOwner.setEnum("day", DayOfWeek.MONDAY);
		anOwner.setAddress("mail", new InternetAddress("ann@example.org"));
		// Each list is stored in one attribute joined by its separator, and it must be read back
		// with that same separator.
		anOwner.setAddressList("cc", ',', anAddressList);
		anOwner.setStringList("tags", ';', new String[] { "a", "b" });
		anOwner.setEnumList("days", ',', new ArrayList<DayOfWeek>(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)));
		// The path creates a price on the second item, and the matcher search below relies on it.
		aRoot.setAttributeFromPath("item[1].price", "5");
		assertEquals("5", aRoot.getAttributeFromPath("item[1].price"));

		XMLElement aCopy = XMLElement.buildXMLElement(aRoot.toXMLString());

		// Both a reparse and copy() must equal the edited tree, so the text of every typed setter
		// survives writing.
		assertEquals(aRoot, aCopy);
		assertEquals(aRoot, aRoot.copy());
		anOwner = aCopy.getFirstElement("owner");
		assertEquals(40, anOwner.getMandatoryInt("age"));
		assertEquals(9000000000L, anOwner.getLong("id", 0));
		assertTrue(anOwner.getBoolean("active"));
		assertEquals(aDate, anOwner.getMandatoryDate("since"));
		assertEquals(DayOfWeek.MONDAY, anOwner.getMandatoryEnum("day", DayOfWeek.class, false));
		// A missing attribute gives the supplied default instead of throwing.
		assertEquals(DayOfWeek.SUNDAY, anOwner.getEnum("missing", DayOfWeek.class, DayOfWeek.SUNDAY, false));
		assertEquals(new InternetAddress("ann@example.org"), anOwner.getMandatoryAddress("mail"));
		assertEquals(anAddressList, anOwner.getAddressList("cc", ','));
		assertEquals(Arrays.asList("a", "b"), anOwner.getStringList("tags", ';'));
		assertEquals(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), anOwner.getEnumList("days", ',', DayOfWeek.class));
		assertEquals(7, anOwner.getInt("missing", 7));
		try
		{
			anOwner.getMandatoryInt("missing");
			fail("a missing mandatory int was accepted");
		}
		catch (Exception e)
		{
			assertTrue(e.getMessage().startsWith("Mandatory attribute(missing) is missing"));
		}

		// The matcher keeps elements that have a price, and only the item with id 2 got one,
		// through item[1].
		List<XMLElement> aPricedList = aCopy.getAllElements(new XMLMatcher()
		{
			@Override
			public boolean matches(XMLElement anElement)
			{
				return anElement.getAttribute("price") != null;
			}
		});

		assertEquals(1, aPricedList.size());
		assertEquals("2", aPricedList.get(0).getAttribute("id"));
		// Both JSON and HTML output carry attributes as quoted text, so the int 40 appears as
		// "40".
		assertTrue(aCopy.toJSONString().contains("\"age\" : \"40\""));
		assertTrue(aCopy.toHTMLString().contains("age = \"40\""));

		// Renaming item[1] leaves one item, and its price is now reached under the new name
		// product.
		aCopy.renameElementFromPath("item[1]", "product");
		assertEquals(1, aCopy.count("item"));
		assertEquals("5", aCopy.getAttributeFromPath("product.price"));
		aCopy.removeElementFromPath("product");
		assertFalse(aCopy.exists("product"));
		// After removing product, one item is left; two more make three, and removing index 2
		// drops the last, so index 1 is the first added item.
		aCopy.addElement("item");
		aCopy.addElement("item");
		aCopy.removeElement("item", 2);
		aCopy.getElement("item", 1).setInt("n", 1);
		// Attributes are written as name = "value", with spaces around the equals sign.
		assertTrue(aCopy.toXMLString().contains("n = \"1\""));
		assertNull(aCopy.getElementFromPath("nothing.here"));
	}

	@Test
	public void jsonObjectsArraysAndValuesBecomeElementsAndAttributes() throws Exception
	{
		// The JSON mixes strings, a boolean, a decimal, escaped quotes, a key containing a space,
		// an array of objects, an array of plain values and a null.
		XMLElement aRoot = XMLElement.buildElementFromJSON(false, "{\"order\":{\"ref\":\"A1\",\"paid\":true,\"total\":12.5,\"shop\":\"A & \\\"B\\\"\","
				+ "\"ship to\":{\"city\":\"Paris\"},\"lines\":[{\"sku\":\"a\"},{\"sku\":\"b\"}],\"tags\":[\"x\",7],\"note\":null}}");

		assertEquals("order", aRoot.getName());
		assertEquals("A1", aRoot.getAttribute("ref"));
		assertTrue(aRoot.getBoolean("paid"));
		assertEquals("12.5", aRoot.getAttribute("total"));
		// A space in a key is written as _SPACE_ in the element name; toJSONString turns it back
		// into a space, as checked below.
		assertEquals("Paris", aRoot.getAttributeFromPath("ship_SPACE_to.city"));
		// Each object in an array becomes its own element named after the array, so lines counts
		// two.
		assertEquals(2, aRoot.count("lines"));
		assertEquals("b", aRoot.getAttributeFromPath("lines[1].sku"));
		// A JSON null leaves no attribute behind.
		assertNull(aRoot.getAttribute("note"));
		// Plain array values become elements named after the array, with the value as their
		// content; 7 is the second.
		assertEquals("7", aRoot.getElement("tags", 1).getContent());

		String aJSON = aRoot.toJSONString();
		XMLElement aReadRoot = XMLElement.buildElementFromJSON(false, aJSON);

		assertTrue(aJSON.contains("\"ship to\""));
		assertEquals("Paris", aReadRoot.getAttributeFromPath("ship_SPACE_to.city"));
		assertEquals("b", aReadRoot.getAttributeFromPath("lines[1].sku"));
		// After the JSON round trip the boolean is still the text true, and the quotes and
		// ampersand in shop decode back.
		assertEquals("true", aReadRoot.getAttribute("paid"));
		assertEquals("A & \"B\"", aReadRoot.getAttribute("shop"));
	}

}
