/*
 * Checks that Text and the Email, Url, TextArea and Password values compare, hash and sort by
 * their text alone, and that Text behaves as a CharSequence. TextString and TextAreaString
 * likewise equal each other by content.
 */
package com.taldevia.datatype.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.textarea.TextAreaString;
import com.taldevia.datatype.url.Url;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TextTest
{

	@Test
	public void textValuesCompareByTheirTextAndActAsCharSequences()
	{
		Text aText = new Text("mail@example.org");

		assertEquals(aText, new Email("mail@example.org"));
		assertEquals(new Url("a"), new TextArea("a"));
		assertEquals(aText.hashCode(), new Email("mail@example.org").hashCode());
		// A plain String with the same characters is not equal to the Text.
		assertFalse(aText.equals("mail@example.org"));

		List<Text> aList = new ArrayList<Text>(Arrays.asList(new Text("b"), new Password("c"), new Url("a")));

		// The list mixes Text, Password and Url values, which are ordered by their text; the
		// sorted list then equals a list of plain Text values.
		Collections.sort(aList);
		assertEquals(Arrays.asList(new Text("a"), new Text("b"), new Text("c")), aList);
		assertEquals(16, aText.length());
		assertEquals('@', aText.charAt(4));
		assertEquals("example", aText.subSequence(5, 12).toString());
		// The text appears between the brackets when it is appended to a StringBuilder.
		assertEquals("[mail@example.org]", new StringBuilder("[").append(aText).append(']').toString());

		assertEquals(new TextString("x"), new TextAreaString("x"));
		assertEquals(new TextString("x"), new TextString(new TextAreaString("x")));
		assertEquals(new TextString("x").hashCode(), new TextAreaString("x").hashCode());
		// compareTo across the two string types orders by content, so a comes before b.
		assertTrue(new TextAreaString("a").compareTo(new TextString("b")) < 0);
	}

}
