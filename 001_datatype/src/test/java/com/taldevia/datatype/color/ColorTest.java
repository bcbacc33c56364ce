/*
 * Checks that Color and ColorEnum find colours by name or by hex code in any case, return null for
 * unknown ones, and split a colour into its red, green and blue parts.
 */
package com.taldevia.datatype.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ColorTest
{

	@Test
	public void coloursAreFoundByCodeOrHexInAnyCaseAndSplitIntoParts()
	{
		assertSame(Color.ORANGE, Color.getFromCode("Orange"));
		assertSame(Color.ORANGE, Color.getFromHexa("#ffc800"));
		assertEquals(255, Color.ORANGE.getRed());
		assertEquals(200, Color.ORANGE.getGreen());
		assertEquals(0, Color.ORANGE.getBlue());
		assertNull(Color.getFromCode("mauve"));
		assertSame(ColorEnum.PINK, ColorEnum.getFromCode("PINK"));
		assertSame(ColorEnum.PINK, ColorEnum.getFromHexa("#ffafAF"));
		assertEquals(255, ColorEnum.PINK.getRed());
		assertEquals(175, ColorEnum.PINK.getGreen());
		assertEquals(175, ColorEnum.PINK.getBlue());
		// parseGreen takes the middle two hex digits of text with no leading hash: C8 is 12 * 16 +
		// 8 = 200.
		assertEquals(200, ColorEnum.parseGreen("FFC800"));
		assertNull(ColorEnum.getFromHexa("#123456"));
	}

}
