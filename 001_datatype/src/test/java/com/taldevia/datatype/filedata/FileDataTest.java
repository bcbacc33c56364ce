/*
 * Round-trips one value of each text-based type through its JAXB XmlAdapter and turns FileData
 * into an XML string and back. Parsing must refuse a document that carries a DOCTYPE. The second
 * test checks that FileData and ByteArray built from a file are equal to, and hash like, those
 * built from the same bytes, with FileData taking its extension from the file name.
 */
package com.taldevia.datatype.filedata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.bytearray.ByteArrayXmlAdapter;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.color.ColorXmlAdapter;
import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.email.EmailXmlAdapter;
import com.taldevia.datatype.number.DoubleXmlAdapter;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.password.PasswordXmlAdapter;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.text.TextXmlAdapter;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.textarea.TextAreaXmlAdapter;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.url.UrlXmlAdapter;
import com.taldevia.datatype.util.string.DataTypeToStringUtil;
import com.taldevia.datatype.util.string.StringToDataTypeUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDataTest
{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Marshals the value to a string, unmarshals that string, and requires the result to equal the
	 * input, so it relies on each type's equals.
	 */
	private static <T> void assertAdapted(XmlAdapter<String, T> anAdapter, T aValue) throws Exception
	{
		assertEquals(aValue, anAdapter.unmarshal(anAdapter.marshal(aValue)));
	}

	@Test
	public void adaptersAndFileDataMapToXMLAndBack() throws Exception
	{
		assertAdapted(new ByteArrayXmlAdapter(), new ByteArray(new byte[] { 1, -2, 3 }));
		assertAdapted(new ColorXmlAdapter(), Color.PINK);
		assertAdapted(new DateXmlAdapter(), new Date(1700000000123L));
		assertAdapted(new DoubleXmlAdapter(), 2.75);
		assertAdapted(new EmailXmlAdapter(), new Email("ann@example.org"));
		assertAdapted(new PasswordXmlAdapter(), new Password("s3cret"));
		// A value containing a less-than sign must also come back unchanged.
		assertAdapted(new TextXmlAdapter(), new Text("a < b"));
		assertAdapted(new TextAreaXmlAdapter(), new TextArea("line 1\nline 2"));
		assertAdapted(new UrlXmlAdapter(), new Url("http://localhost/"));

		FileData aFileData = new FileData("png", new byte[] { 1, 2, 3 });
		String anXML = DataTypeToStringUtil.formatFileData(aFileData);

		// The bytes appear in the data attribute, next to the extension, as exactly the text the
		// test expects.
		assertTrue(anXML.contains("<fileData extension=\"png\" data=\"AQID\"/>"));
		assertEquals(aFileData, StringToDataTypeUtil.parseFileData(anXML));
		try
		{
			// The extension is supplied through an internal entity, which the parser would expand
			// if DOCTYPEs were allowed; the test instead expects the parse to throw.
			StringToDataTypeUtil.parseFileData("<!DOCTYPE fileData [<!ENTITY x \"png\">]><fileData extension=\"&x;\"/>");
			fail("a DOCTYPE was read");
		}
		catch (Exception e)
		{
			// The parser's message is read from the cause, so the thrown exception wraps the
			// underlying parse error.
			assertTrue(e.getCause().getMessage().contains("DOCTYPE is disallowed"));
		}
	}

	@Test
	public void fileDataFromAFileEqualsTheSameBytes() throws Exception
	{
		byte[] aBytes = { 7, 8, 9 };
		File aFile = folder.newFile("report.pdf");

		Files.write(aFile.toPath(), aBytes);

		FileData aFileData = new FileData(aFile);

		assertEquals(new FileData("pdf", aBytes), aFileData);
		// Equal bytes alone are not enough: a different extension makes the two FileData values
		// unequal.
		assertNotEquals(new FileData("txt", aBytes), aFileData);
		assertEquals(new ByteArray(aBytes), new ByteArray(aFile));
		assertEquals(1, new HashSet<Object>(Arrays.asList(new ByteArray(aBytes), new ByteArray(aFile))).size());
		assertEquals(1, new HashSet<Object>(Arrays.asList(new FileData("pdf", aBytes), aFileData)).size());
		assertArrayEquals(aBytes, Files.readAllBytes(aFileData.getAsFile().toPath()));
		// An empty byte array produces no file, so getAsFile returns null.
		assertNull(new ByteArray(new byte[0]).getAsFile());
	}

}
