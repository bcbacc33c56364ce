/*
 * Checks SystemUtil's listing of system properties. main must print each property as key=value in
 * sorted key order. Path-like properties are split into one tab-indented entry per line. The
 * second test changes java.class.path only temporarily and restores it in finally, so other tests
 * still see the real value.
 */
package com.taldevia.util.system;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.TreeSet;

import org.junit.Test;

public class SystemUtilTest
{

	@Test
	public void mainPrintsEveryPropertyInKeyOrder() throws Exception
	{
		PrintStream anOut = System.out;
		ByteArrayOutputStream aBuffer = new ByteArrayOutputStream();

		System.setOut(new PrintStream(aBuffer, true, "UTF-8"));
		try
		{
			SystemUtil.main(new String[0]);
		}
		finally
		{
			System.setOut(anOut);
		}

		// The leading newline lets the first key match the same newline-key-equals pattern as the
		// others. Each key must then appear after the previous one in TreeSet order.
		String anOutput = "\n" + aBuffer.toString("UTF-8");
		int aPosition = -1;

		for (String aKey : new TreeSet<String>(System.getProperties().stringPropertyNames()))
		{
			int aNextPosition = anOutput.indexOf("\n" + aKey + "=");

			assertTrue(aKey + " is missing or out of order", aNextPosition > aPosition);
			aPosition = aNextPosition;
		}
		assertTrue(SystemUtil.getPropertyListAsString().contains("java.version=" + System.getProperty("java.version")));
	}

	@Test
	public void pathPropertiesShowOneEntryPerIndentedLine()
	{
		String aClassPath = System.getProperty("java.class.path");

		System.setProperty("java.class.path", "first.jar" + File.pathSeparator + "second.jar");
		try
		{
			// With the two jars joined by File.pathSeparator, each entry comes back on its own
			// tab-indented line, with a newline before the first.
			assertEquals("\n\tfirst.jar\n\tsecond.jar", SystemUtil.getPropertyMap().get("java.class.path"));
			assertTrue(SystemUtil.getPropertyListAsString().contains("\tsecond.jar"));
		}
		finally
		{
			System.setProperty("java.class.path", aClassPath);
		}
	}

}
