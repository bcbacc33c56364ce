/*
 * Checks the text form of the single-value converters. The cases are double text rounded to two
 * decimals, strict parsing of numbers and calendar days, enum names, and a format-then-parse round
 * trip for every value type, plus trimming and a null result for empty text. Dates are built with
 * GregorianCalendar, whose months count from zero, so month 1 is February.
 */
package com.taldevia.datatype.util.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevia.datatype.DataType;
import com.taldevia.datatype.bytearray.ByteArray;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DataTypeConverterTest
{

	/**
	 * Passes only if parsing throws, and any exception counts; if a value is returned, the test
	 * fails with the input text in the message.
	 */
	private static void assertParseFails(DataTypeConverter<?> aConverter, String aValue)
	{
		try
		{
			aConverter.parseFromString(aValue);
			fail(aValue + " was parsed");
		}
		catch (Exception e)
		{
			// expected
		}
	}

	@Test
	public void doubleTextKeepsTwoDecimalsAndRejectsBadNumbers() throws Exception
	{
		DataTypeConverter<?> aConverter = DataType.DOUBLE.getConverter();

		// Formatting keeps at most two decimals, so 3.14159 becomes 3.14, and parsing that text
		// gives exactly 3.14.
		assertEquals("3.14", aConverter.genericFormatAsString(3.14159));
		assertEquals(3.14, (Double) aConverter.parseFromString(aConverter.genericFormatAsString(3.14159)), 0);
		// A whole value is written with no decimal point or fraction.
		assertEquals("-1250", aConverter.genericFormatAsString(-1250.0));
		// Trailing characters after a number are rejected, not ignored.
		assertParseFails(aConverter, "12x");
		assertParseFails(aConverter, "x");
	}

	@Test
	public void dayTextRoundTripsAndRejectsBadDates() throws Exception
	{
		DataTypeConverter<?> aConverter = DataType.DAY.getConverter();
		Date aDay = new GregorianCalendar(2024, 1, 29).getTime();

		assertEquals("2024-02-29", aConverter.genericFormatAsString(aDay));
		assertEquals(aDay, aConverter.parseFromString("2024-02-29"));
		// The day parser is strict: a leap day in a year that has none throws instead of rolling
		// over, and a slash-separated day-first form is refused.
		assertParseFails(aConverter, "2023-02-29");
		assertParseFails(aConverter, "29/02/2024");
	}

	@Test
	public void enumTextIsReadBackAndAnUnknownNameGivesNull() throws Exception
	{
		EnumConverter aConverter = new EnumConverter(DayOfWeek.class);

		assertEquals(DayOfWeek.FRIDAY, aConverter.parseFromString(aConverter.formatAsString(DayOfWeek.FRIDAY)));
		// An unknown name gives null rather than an exception.
		assertNull(aConverter.parseFromString("FUNDAY"));
	}

	/**
	 * Checks both directions: the value formats to exactly the given text, and that text parses to
	 * an equal value.
	 */
	private static void assertRoundTrip(DataTypeConverter<?> aConverter, Object aValue, String aText) throws Exception
	{
		assertEquals(aText, aConverter.genericFormatAsString(aValue));
		assertEquals(aValue, aConverter.parseFromString(aText));
	}

	@Test
	public void everyValueTypeRoundTripsThroughItsText() throws Exception
	{
		GregorianCalendar aChrono = new GregorianCalendar(2024, 1, 29, 13, 45, 30);

		aChrono.set(GregorianCalendar.MILLISECOND, 250);

		assertRoundTrip(DataType.BOOLEAN.getConverter(), Boolean.TRUE, "true");
		assertRoundTrip(DataType.INTEGER.getConverter(), -42, "-42");
		assertRoundTrip(DataType.LONG.getConverter(), 9000000000L, "9000000000");
		assertRoundTrip(DataType.BIGDECIMAL.getConverter(), new BigDecimal("12345678901234567890.125"), "12345678901234567890.125");
		// TIME keeps only hours and minutes, so the expected value has its date part at the start
		// of the epoch in the default time zone.
		assertRoundTrip(DataType.TIME.getConverter(), new GregorianCalendar(1970, 0, 1, 13, 45).getTime(), "13:45");
		assertRoundTrip(DataType.TIMESTAMP.getConverter(), new GregorianCalendar(2024, 1, 29, 13, 45).getTime(), "2024-02-29 13:45");
		// CHRONO keeps seconds and milliseconds, which is why MILLISECOND was set to 250 above.
		assertRoundTrip(DataType.CHRONO.getConverter(), aChrono.getTime(), "2024-02-29 13:45:30.250");
		// The month and year converters drop the smaller fields, so their values start on the
		// first day of the month or of the year.
		assertRoundTrip(DateConverterMonth.getInstance(), new GregorianCalendar(2024, 1, 1).getTime(), "2024-02");
		assertRoundTrip(DateConverterYear.getInstance(), new GregorianCalendar(2024, 0, 1).getTime(), "2024");
		assertRoundTrip(DataType.EMAIL.getConverter(), new Email("ann@example.org"), "ann@example.org");
		assertRoundTrip(DataType.COLOR.getConverter(), Color.RED, "RED");
		assertRoundTrip(DataType.URL.getConverter(), new Url("http://localhost/a?b=c"), "http://localhost/a?b=c");
		assertRoundTrip(DataType.TEXT.getConverter(), "plain", "plain");
		assertRoundTrip(TextConverter.getInstance(), new Text("a text"), "a text");
		assertRoundTrip(TextAreaConverter.getInstance(), new TextArea("line 1\nline 2"), "line 1\nline 2");
		assertRoundTrip(PasswordConverter.getInstance(), new Password("s3cret"), "s3cret");
		// Three bytes format to the four characters expected and parse back to an equal ByteArray.
		assertRoundTrip(ByteArrayConverter.getInstance(), new ByteArray(new byte[] { 1, 2, 3 }), "AQID");

		FileData aFileData = new FileData("txt", new byte[] { 104, 105 });
		String aFileDataText = DataType.FILEDATA.getConverter().genericFormatAsString(aFileData);

		// FileData text is XML, so only the extension attribute is matched, and equality is
		// checked after parsing.
		assertTrue(aFileDataText.contains("extension=\"txt\""));
		assertEquals(aFileData, DataType.FILEDATA.getConverter().parseFromString(aFileDataText));

		// Text is trimmed when parsed.
		assertEquals("ab", DataType.TEXT.getConverter().parseFromString("  ab "));
		// Empty text parses to null for integers, days and Text.
		assertNull(DataType.INTEGER.getConverter().parseFromString(""));
		assertNull(DataType.DAY.getConverter().parseFromString(""));
		assertNull(TextConverter.getInstance().parseFromString(""));
	}

}
