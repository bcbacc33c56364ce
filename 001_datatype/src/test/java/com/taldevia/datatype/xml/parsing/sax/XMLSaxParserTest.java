/*
 * Runs XMLSaxParser.main twice with standard output and error captured: first with a .classpath
 * file written in the working directory, then without it. The first run checks the indented tree
 * that main prints. The second run checks that main reports the missing file on the error stream
 * rather than throwing.
 */
package com.taldevia.datatype.xml.parsing.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Surefire runs these tests in target/, where main looks for .classpath.
 */
public class XMLSaxParserTest
{

	/**
	 * Both streams are restored in finally, so a failing main cannot leave later code writing into
	 * the buffers. Index 0 holds the output and index 1 the errors.
	 */
	private static String[] runMain() throws Exception
	{
		PrintStream anOut = System.out;
		PrintStream anErr = System.err;
		ByteArrayOutputStream anOutBuffer = new ByteArrayOutputStream();
		ByteArrayOutputStream anErrBuffer = new ByteArrayOutputStream();

		System.setOut(new PrintStream(anOutBuffer, true, "UTF-8"));
		System.setErr(new PrintStream(anErrBuffer, true, "UTF-8"));
		try
		{
			XMLSaxParser.main(new String[0]);
		}
		finally
		{
			System.setOut(anOut);
			System.setErr(anErr);
		}
		return new String[] { anOutBuffer.toString("UTF-8"), anErrBuffer.toString("UTF-8") };
	}

	@Test
	public void mainPrintsTheClasspathTreeOrTheError() throws Exception
	{
		File aFile = new File(".classpath");

		// The &amp; in the path checks that the printed tree escapes the ampersand again.
		Files.write(aFile.toPath(), "<classpath><classpathentry kind=\"src\" path=\"src/main/java\"/><classpathentry kind=\"lib\" path=\"a &amp; b.jar\"/></classpath>".getBytes(StandardCharsets.UTF_8));
		try
		{
			String anOutput = runMain()[0];

			assertEquals("XML\n<classpath>\n    <classpathentry\n        kind = \"src\"\n        path = \"src/main/java\"/>\n    <classpathentry\n        kind = \"lib\"\n        path = \"a &amp; b.jar\"/>\n</classpath>\n", anOutput);
		}
		finally
		{
			// The file is deleted in finally, so the second run below finds no file.
			aFile.delete();
		}

		String[] anOutput = runMain();

		assertEquals("", anOutput[0]);
		assertTrue(anOutput[1].contains("NoSuchFileException: .classpath"));
	}

}
