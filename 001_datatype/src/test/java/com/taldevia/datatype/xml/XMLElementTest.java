package com.taldevia.datatype.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class XMLElementTest
{

	@Test
	public void aPathIndexReachesTheNthElementOfThatName() throws Exception
	{
		XMLElement aRoot = XMLElement.buildXMLElement("<root><a><item id=\"0\"/><other/><item id=\"1\"><leaf v=\"x\"/></item></a></root>");

		assertEquals("1", aRoot.getElementFromPath("a.item[1]").getAttribute("id"));
		assertEquals("0", aRoot.getAttributeFromPath("a.item.id"));
		assertEquals("x", aRoot.getAttributeFromPath("a.item[1].leaf.v"));
		assertNull(aRoot.getElementFromPath("a.item[2]"));
	}

	@Test
	public void wholeNumbersFromJSONReadBackAsIntegers() throws Exception
	{
		XMLElement aRoot = XMLElement.buildElementFromJSON(false, "{\"root\":{\"n\":5,\"ratio\":2.5}}");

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
			assertTrue(e.getMessage().startsWith("Mandatory attribute(code) is missing"));
		}
	}

	@Test
	public void aRenamedElementKeepsItsContent() throws Exception
	{
		XMLElement aRoot = XMLElement.buildXMLElement("<root><a><b>x &lt; y</b></a></root>");

		aRoot.renameElementFromPath("a.b", "c");
		aRoot.renameElement("a", 0, "d");

		assertEquals("x < y", aRoot.getElementFromPath("d.c").getContent());
		assertEquals(aRoot, XMLElement.buildXMLElement(aRoot.toXMLString()));
	}

}
