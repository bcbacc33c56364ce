/*
 * Checks that array and collection converters split comma-separated text into values, drop tokens
 * that are empty or fail to parse, and trim spaces around strings. They join values with commas
 * and no spaces. StringTokenAnalyserForConverter collects values the same way from the tokens that
 * Util.parseStringToken feeds it.
 */
package com.taldevia.datatype.util.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.util.StringTokenAnalyserForConverter;
import com.taldevia.util.Util;

import java.util.Arrays;

import org.junit.Test;

public class DataTypeArrayConverterTest
{

	@Test
	public void listsConvertToAndFromSeparatedTextDroppingBadTokens() throws Exception
	{
		IntegerArrayConverter anIntegerArray = IntegerArrayConverter.getInstance();

		// The bad token x is dropped instead of failing the whole parse, so three tokens give two
		// integers.
		assertArrayEquals(new Integer[] { 1, 3 }, anIntegerArray.parseFromString("1,x,3"));
		assertEquals("1,-20,300", anIntegerArray.formatAsString(new Integer[] { 1, -20, 300 }));
		// Empty text gives null, not an empty array.
		assertNull(anIntegerArray.parseFromString(""));
		// Spaces around each token are trimmed, and the empty token between the two commas is
		// skipped.
		assertArrayEquals(new String[] { "a", "b", "c" }, StringArrayConverter.getInstance().parseFromString("a, b ,,c"));
		assertEquals("a,b,c", StringArrayConverter.getInstance().formatAsString(new String[] { "a", "b", "c" }));
		assertEquals(Arrays.asList(4, 5), IntegerCollectionConverter.getInstance().parseFromString("4,5,x"));
		assertEquals("4,5", IntegerCollectionConverter.getInstance().formatAsString(Arrays.asList(4, 5)));
		assertEquals(Arrays.asList("a", "b"), StringCollectionConverter.getInstance().parseFromString("a,b"));
		assertEquals("a,b", StringCollectionConverter.getInstance().formatAsString(Arrays.asList("a", "b")));
		assertEquals(Arrays.asList(new Email("a@b.org"), new Email("c@d.org")), EmailCollectionConverter.getInstance().parseFromString("a@b.org,c@d.org"));
		assertEquals("a@b.org,c@d.org", EmailCollectionConverter.getInstance().formatAsString(Arrays.asList(new Email("a@b.org"), new Email("c@d.org"))));

		StringTokenAnalyserForConverter<Integer> anAnalyser = new StringTokenAnalyserForConverter<Integer>(IntegerConverter.getInstance());

		Util.parseStringToken("7,y,,9", ',', anAnalyser);
		// The analyser keeps each token that parses as parseStringToken hands it over, skipping y
		// and the empty token.
		assertEquals(Arrays.asList(7, 9), anAnalyser.getData());
	}

}
