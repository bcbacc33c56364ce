/*
 * Checks both encodings that XMLBinaryData reads for file data. One is the comma-separated byte
 * list it writes itself. The other is a base-62 string marked by a prefix, which is read as one
 * big-endian number.
 */
package com.taldevia.datatype.binarydata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XMLBinaryDataTest
{

	@Test
	public void commaSeparatedBytesAreWrittenAndReadBack() throws Exception
	{
		BinaryData aData = new BinaryData();

		aData.setFileName("notes.bin");
		aData.setFileData(new byte[] { 5, -6, 7, 0 });

		// The element is turned into an XML string and parsed again, so the round trip covers
		// negative bytes and a trailing zero.
		XMLBinaryData anElement = XMLBinaryData.buildXMLBinaryData(aData.getAsXMLElement().toXMLString());
		BinaryData aReadData = new BinaryData(anElement);

		assertEquals("notes.bin", aReadData.getFileName());
		assertArrayEquals(new byte[] { 5, -6, 7, 0 }, aReadData.getFileData());
		assertEquals(0, aReadData.getImageWidth());
	}

	@Test
	public void base62BytesAreReadAsOneBigEndianNumber() throws Exception
	{
		XMLBinaryData anElement = XMLBinaryData.buildXMLBinaryData("<binary-data file-name=\"a.bin\" file-data=\"+BYTE+AB\" image-width=\"4\"/>");

		// AB in base 62 is 10 * 62 + 11 = 631 = 0x0277.
		assertArrayEquals(new byte[] { 2, 119 }, anElement.getFileData());
		assertEquals(4, new BinaryData(anElement).getImageWidth());
	}

}
