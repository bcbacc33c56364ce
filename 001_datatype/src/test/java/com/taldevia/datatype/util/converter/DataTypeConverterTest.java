package com.taldevia.datatype.util.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.taldevia.datatype.DataType;

import java.time.DayOfWeek;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DataTypeConverterTest
{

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

		assertEquals("3.14", aConverter.genericFormatAsString(3.14159));
		assertEquals(3.14, (Double) aConverter.parseFromString(aConverter.genericFormatAsString(3.14159)), 0);
		assertEquals("-1250", aConverter.genericFormatAsString(-1250.0));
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
		assertParseFails(aConverter, "2023-02-29");
		assertParseFails(aConverter, "29/02/2024");
	}

	@Test
	public void enumTextIsReadBackAndAnUnknownNameGivesNull() throws Exception
	{
		EnumConverter aConverter = new EnumConverter(DayOfWeek.class);

		assertEquals(DayOfWeek.FRIDAY, aConverter.parseFromString(aConverter.formatAsString(DayOfWeek.FRIDAY)));
		assertNull(aConverter.parseFromString("FUNDAY"));
	}

}
