/*
 * Checks that every converter writes a value under a key of an org.json JSONObject and reads an
 * equal value back after the object is printed and parsed again. The values table is shared with
 * the Jackson test. Other checks cover null removing a key, defaults for missing or mismatched
 * keys, and string arrays. A JSONWrapper subclass shows that typed setters and getters survive a
 * toString round trip.
 */
package com.taldevia.datatype.util.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.converter.BigDecimalConverter;
import com.taldevia.datatype.util.converter.BooleanConverter;
import com.taldevia.datatype.util.converter.ByteArrayConverter;
import com.taldevia.datatype.util.converter.ColorConverter;
import com.taldevia.datatype.util.converter.DataTypeConverter;
import com.taldevia.datatype.util.converter.DateConverterDay;
import com.taldevia.datatype.util.converter.DoubleConverter;
import com.taldevia.datatype.util.converter.EmailConverter;
import com.taldevia.datatype.util.converter.EnumConverter;
import com.taldevia.datatype.util.converter.FileDataConverter;
import com.taldevia.datatype.util.converter.IntegerArrayConverter;
import com.taldevia.datatype.util.converter.IntegerConverter;
import com.taldevia.datatype.util.converter.LongConverter;
import com.taldevia.datatype.util.converter.PasswordConverter;
import com.taldevia.datatype.util.converter.StringCollectionConverter;
import com.taldevia.datatype.util.converter.TextAreaConverter;
import com.taldevia.datatype.util.converter.TextConverter;
import com.taldevia.datatype.util.converter.UrlConverter;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;
import org.junit.Test;

public class JSONWrapperTest
{

	/**
	 * Values of every converted type, as { converter, key, value }; shared with the Jackson test.
	 */
	public static Object[][] values()
	{
		// Keys must stay unique because all rows are written into one object; FileData appears
		// twice so that a null extension is covered as well.
		return new Object[][] {
			{ BooleanConverter.getInstance(), "boolean", Boolean.FALSE },
			{ IntegerConverter.getInstance(), "integer", 7 },
			{ LongConverter.getInstance(), "long", 9000000000L },
			{ DoubleConverter.getInstance(), "double", 2.5 },
			{ BigDecimalConverter.getInstance(), "bigdecimal", new BigDecimal("0.1") },
			{ DateConverterDay.getInstance(), "day", new GregorianCalendar(2024, 1, 29).getTime() },
			{ EmailConverter.getInstance(), "email", new Email("ann@example.org") },
			{ ColorConverter.getInstance(), "color", Color.GREEN },
			{ UrlConverter.getInstance(), "url", new Url("http://localhost/") },
			{ TextConverter.getInstance(), "text", new Text("a text") },
			{ TextAreaConverter.getInstance(), "textarea", new TextArea("line 1\nline 2") },
			{ PasswordConverter.getInstance(), "password", new Password("s3cret") },
			{ ByteArrayConverter.getInstance(), "bytes", new ByteArray(new byte[] { 1, 2, 3 }) },
			{ FileDataConverter.getInstance(), "file", new FileData("txt", new byte[] { 104, 105 }) },
			{ FileDataConverter.getInstance(), "file-without-extension", new FileData(null, new byte[] { 4 }) },
			{ new EnumConverter(DayOfWeek.class), "enum", DayOfWeek.MONDAY },
			{ IntegerArrayConverter.getInstance(), "integers", new Integer[] { 1, 2 } },
			{ StringCollectionConverter.getInstance(), "strings", Arrays.asList("a", "b") } };
	}

	/**
	 * Arrays do not override equals, so they are compared element by element; every other value
	 * uses equals.
	 */
	public static void assertValue(Object anExpected, Object anActual)
	{
		if (anExpected instanceof Object[])
		{
			assertArrayEquals((Object[]) anExpected, (Object[]) anActual);
		}
		else
		{
			assertEquals(anExpected, anActual);
		}
	}

	@Test
	public void convertersWriteAndReadBackOneJSONObject() throws Exception
	{
		JSONObject aJson = new JSONObject();

		// All rows are written before any is read, so a repeated key would let a later row
		// overwrite an earlier one.
		for (Object[] aCase : values())
		{
			((DataTypeConverter<?>) aCase[0]).genericFormatAsJSON(aJson, (String) aCase[1], aCase[2]);
		}
		// Printing and reparsing makes each value come from the JSON text rather than from objects
		// still held by the first JSONObject.
		JSONObject aReadJson = new JSONObject(aJson.toString());

		for (Object[] aCase : values())
		{
			assertValue(aCase[2], ((DataTypeConverter<?>) aCase[0]).parseFromJSON(aReadJson, (String) aCase[1]));
		}

		// Formatting null removes the key instead of writing a JSON null, so reading the key
		// afterwards gives null.
		IntegerConverter.getInstance().formatAsJSON(aReadJson, "integer", null);
		assertFalse(aReadJson.has("integer"));
		assertNull(IntegerConverter.getInstance().parseFromJSON(aReadJson, "integer"));
		// A missing key gives the supplied default.
		assertTrue(JSONToDataTypeUtil.getBooleanPrimitive(aReadJson, "missing", true));
		// The color key holds a colour name, not a DayOfWeek name, so the default SUNDAY comes
		// back instead of an exception.
		assertEquals(DayOfWeek.SUNDAY, JSONToDataTypeUtil.getEnum(aReadJson, "color", DayOfWeek.class, DayOfWeek.SUNDAY));

		DataTypeToJSONUtil.setStringArray(aReadJson, "names", new String[] { "a", "b" });
		// The empty inner array must come back as an empty array.
		DataTypeToJSONUtil.setStringArrayArray(aReadJson, "grid", new String[][] { { "a" }, {} });
		assertArrayEquals(new String[] { "a", "b" }, JSONToDataTypeUtil.getStringArray(aReadJson, "names"));
		assertArrayEquals(new String[][] { { "a" }, {} }, JSONToDataTypeUtil.getStringArrayArray(aReadJson, "grid"));
		DataTypeToJSONUtil.setStringArray(aReadJson, "names", new String[0]);
		// An empty array written under a key reads back as null, not as an empty array.
		assertNull(JSONToDataTypeUtil.getStringArray(aReadJson, "names"));
	}

	/**
	 * Minimal subclass that only exposes the two constructors, one empty and one that parses JSON
	 * text, so the test can reach the JSONWrapper setters and getters.
	 */
	private static class Settings extends JSONWrapper
	{
		private static final long serialVersionUID = 1L;

		Settings()
		{
			super();
		}

		Settings(String aJSON)
		{
			super(aJSON);
		}
	}

	@Test
	public void aSubclassSetsAndGetsTypedValues() throws Exception
	{
		Date aDay = new GregorianCalendar(2024, 1, 29).getTime();
		Settings aSettings = new Settings();

		aSettings.setIntegerPrimitive("count", 3);
		aSettings.setBoolean("on", true);
		aSettings.setDate("day", aDay);
		aSettings.setEnum("weekday", DayOfWeek.MONDAY, DayOfWeek.class);
		aSettings.setIntegerArray("ids", Arrays.asList(4, 5));
		aSettings.setString("name", "n");
		aSettings.setColor("color", Color.BLUE);
		aSettings.setEmail("email", new Email("ann@example.org"));

		// toString gives the JSON text, which the second constructor parses, so every getter below
		// reads what was serialised.
		Settings aRead = new Settings(aSettings.toString());

		assertEquals(3, aRead.getIntegerPrimitive("count", -1));
		assertTrue(aRead.getBooleanPrimitive("on", false));
		// The date is stored as day text, which getDate parses back to the same Date.
		assertEquals("2024-02-29", aRead.getJson().getString("day"));
		assertEquals(aDay, aRead.getDate("day"));
		assertEquals(DayOfWeek.MONDAY, aRead.getEnum("weekday", DayOfWeek.class));
		assertArrayEquals(new Integer[] { 4, 5 }, aRead.getIntegerArray("ids"));
		// The same stored integers can be read either as an array or as a list.
		assertEquals(Arrays.asList(4, 5), aRead.getIntegerList("ids"));
		assertEquals("n", aRead.getString("name"));
		assertEquals(Color.BLUE, aRead.getColor("color"));
		assertEquals(new Email("ann@example.org"), aRead.getEmail("email"));
		// The name key holds a plain string that is no DayOfWeek constant, so getEnum gives null.
		assertNull(aRead.getEnum("name", DayOfWeek.class));
		// Missing keys give null from the boxed getters and the supplied default from the
		// primitive ones.
		assertNull(aRead.getInteger("missing"));
		assertNull(aRead.getDate("missing"));
		assertEquals(-1L, aRead.getLongPrimitive("missing", -1L));
		assertEquals(0.5, aRead.getDoublePrimitive("missing", 0.5), 0);
	}

}
