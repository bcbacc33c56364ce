package com.taldevia.datatype.util.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataTypeArrayConverterTest
{

	@Test
	public void aBadTokenIsDroppedAndTheRestKept() throws Exception
	{
		IntegerArrayConverter aConverter = IntegerArrayConverter.getInstance();

		assertArrayEquals(new Integer[] { 1, 3 }, aConverter.parseFromString("1,x,3"));
		assertEquals("1,-20,300", aConverter.formatAsString(new Integer[] { 1, -20, 300 }));
	}

}
