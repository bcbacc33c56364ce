package com.taldevia.datatype.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

}
