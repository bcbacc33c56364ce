/*
 * Writes a tiny generated PNG and a text file into a temporary folder and wraps each in
 * BinaryData. The tests check the name, image size, file type, data type, size label and the file
 * written back. The image is then mapped to a full XML element and a light one, and the full
 * element is read back. A file with a png name but non-image bytes must fail to construct.
 */
package com.taldevia.datatype.binarydata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevia.util.file.type.FileDataType;
import com.taldevia.util.file.type.FileType;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryDataTest
{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anImageFileGivesItsSizeAndTypeAndMapsToXML() throws Exception
	{
		// The upper-case extension shows that the type is still detected as PNG whatever the case
		// of the name.
		File aPng = folder.newFile("logo.PNG");

		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", aPng);

		byte[] aBytes = Files.readAllBytes(aPng.toPath());
		BinaryData aData = new BinaryData(aPng);

		assertEquals("logo.PNG", aData.getFileName());
		assertEquals(3, aData.getImageWidth());
		assertEquals(2, aData.getImageHeight());
		assertTrue(aData.isImage());
		assertFalse(aData.isAudio());
		assertEquals(FileType.PNG, aData.getFileType());
		assertEquals(FileDataType.IMAGE, aData.getDataType());
		// Below one kilobyte the label is the plain byte count followed by " B"; the 2048-byte
		// text file further down gives "2 KB".
		assertEquals(aBytes.length + " B", aData.getFileSizeLabel());
		assertArrayEquals(aBytes, Files.readAllBytes(aData.getAsFile().toPath()));

		XMLBinaryData aFull = aData.getAsXMLElement();
		BinaryData aReadData = new BinaryData(aFull);

		assertArrayEquals(aBytes, aFull.getFileData());
		// Rebuilding from the full element must give an object that is equal and has the same
		// hash, so the set keeps a single entry.
		assertEquals(aData, aReadData);
		assertEquals(1, new HashSet<BinaryData>(Arrays.asList(aData, aReadData)).size());
		assertEquals(2, aReadData.getImageHeight());

		XMLBinaryData aLight = aData.getAsLightXMLElement();

		assertEquals("logo.PNG", aLight.getFileName());
		// In the light element the file-data attribute holds the byte count instead of the bytes,
		// read here as a long with 0 as the default.
		assertEquals(aBytes.length, aLight.getLong(XMLBinaryData.ATTRIBUTE_FILE_DATA, 0));
		assertEquals(3, aLight.getImageWidth());

		File aText = folder.newFile("notes.txt");

		Files.write(aText.toPath(), new byte[2048]);

		BinaryData aTextData = new BinaryData(aText);

		assertFalse(aTextData.isImage());
		// For a file that is not an image, the file type is null and the width stays 0.
		assertNull(aTextData.getFileType());
		assertEquals(0, aTextData.getImageWidth());
		assertEquals("2 KB", aTextData.getFileSizeLabel());

		File aFakePng = folder.newFile("fake.png");

		Files.write(aFakePng.toPath(), new byte[] { 1, 2, 3 });
		try
		{
			new BinaryData(aFakePng);
			fail("data that is no image gave a size");
		}
		catch (Exception e)
		{
			// expected
		}
	}

}
