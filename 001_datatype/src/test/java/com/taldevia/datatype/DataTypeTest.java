/*
 * Checks that each DataType constant exposes its category, its converter and checker singletons,
 * its Java type and its XML adapter class. It also checks that the except helpers on DataType and
 * DataTypeCategory drop every occurrence of one value and keep the rest in order.
 */
package com.taldevia.datatype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taldevia.datatype.email.EmailXmlAdapter;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.datatype.util.converter.IntegerConverter;

import java.util.Arrays;

import org.junit.Test;

public class DataTypeTest
{

	@Test
	public void eachConstantNamesItsCategoryConverterCheckerAndAdapter() throws Exception
	{
		assertEquals(DataTypeCategory.NUMBER, DataType.INTEGER.getCategory());
		assertSame(IntegerConverter.getInstance(), DataType.INTEGER.getConverter());
		assertSame(IntegerChecker.getInstance(), DataType.INTEGER.getChecker());
		assertEquals(Integer.class, DataType.INTEGER.getType());
		// parseFromString is untyped, so the expected int 42 is boxed to an Integer and compared
		// with equals against the parsed value.
		assertEquals(42, DataType.INTEGER.getConverter().parseFromString("42"));
		assertTrue(DataType.INTEGER.getChecker().genericIsUpper(42, 41));
		assertEquals(EmailXmlAdapter.class, DataType.EMAIL.getXmlAdapterClass());
		assertNull(DataType.TEXT.getXmlAdapterClass());
		assertTrue(DataType.BIGDECIMAL.isNumber());
		assertFalse(DataType.DAY.isNumber());
		assertTrue(DataType.URL.isText());
		assertFalse(DataType.BOOLEAN.isText());
		assertFalse(DataType.ENUM.isText());

		DataType[] aTypes = { DataType.TEXT, DataType.URL, DataType.TEXT, DataType.DAY };

		// Both TEXT entries are removed, not just the first, so four inputs leave two: URL and
		// then DAY.
		assertArrayEquals(new DataType[] { DataType.URL, DataType.DAY }, DataType.except(DataType.TEXT, aTypes));
		assertEquals(Arrays.asList(DataType.URL, DataType.DAY), DataType.except(DataType.TEXT, Arrays.asList(aTypes)));
		// With null as the value to remove, except hands back the very same array instance, which
		// assertSame checks by identity rather than by content.
		assertSame(aTypes, DataType.except(null, aTypes));
		assertArrayEquals(new DataTypeCategory[] { DataTypeCategory.STRING, DataTypeCategory.DATE },
				DataTypeCategory.except(DataTypeCategory.NUMBER, new DataTypeCategory[] { DataTypeCategory.NUMBER, DataTypeCategory.STRING, DataTypeCategory.NUMBER, DataTypeCategory.DATE }));
	}

}
