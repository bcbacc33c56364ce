/*
 * Checks the checkers reached through DataType and through their own singletons. The null tests
 * also treat empty text, passwords and file bytes as null. Other tests cover equality, ordering,
 * case-insensitive contains, strict and inclusive bounds, inclusive intervals, and which CheckType
 * applies to which DataType. The generic methods take untyped values, so plain boxed numbers and
 * strings are passed.
 */
package com.taldevia.datatype.util.checker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevia.datatype.DataType;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class DataTypeCheckerTest
{

	@Test
	public void presentValuesAreNotNullAndMissingOrEmptyOnesAre() throws Exception
	{
		assertFalse(DataType.INTEGER.getChecker().genericIsNull(5));
		assertTrue(DataType.INTEGER.getChecker().genericIsNotNull(5));
		assertTrue(DataType.INTEGER.getChecker().genericIsNull(null));
		assertFalse(DataType.BIGDECIMAL.getChecker().genericIsNull(BigDecimal.ONE));
		assertFalse(DataType.URL.getChecker().genericIsNull(new Url("http://localhost/")));
		// An empty Url counts as null, just as a missing one does.
		assertTrue(DataType.URL.getChecker().genericIsNull(new Url("")));
		assertTrue(DataType.URL.getChecker().genericIsNull(null));
		assertFalse(DataType.FILEDATA.getChecker().genericIsNull(new FileData("txt", new byte[] { 1 })));
		// FileData with no bytes counts as null even though it carries an extension.
		assertTrue(DataType.FILEDATA.getChecker().genericIsNull(new FileData("txt", new byte[0])));
		assertTrue(DataType.FILEDATA.getChecker().genericIsNull(null));
		assertFalse(TextChecker.getInstance().isNull(new Text("a")));
		assertTrue(TextChecker.getInstance().isNull(null));
		assertFalse(PasswordChecker.getInstance().isNull(new Password("secret")));
		assertTrue(PasswordChecker.getInstance().isNull(new Password("")));
		assertFalse(TextAreaChecker.getInstance().isNull(new TextArea("lines")));
		assertTrue(TextAreaChecker.getInstance().isNull(null));
	}

	@Test
	public void checksCompareMatchAndBoundValues() throws Exception
	{
		DataTypeChecker<?> anInteger = DataType.INTEGER.getChecker();

		assertTrue(anInteger.genericEquals(5, 5));
		assertTrue(anInteger.genericIsNotEquals(5, 6));
		assertTrue(anInteger.genericCompare(2, 10) < 0);
		// A null value sorts below any number.
		assertTrue(anInteger.genericCompare(null, 10) < 0);
		// Contains works on the number's text, so 1234 contains 23 but not 5.
		assertTrue(anInteger.genericContains(1234, "23"));
		assertTrue(anInteger.genericNotContains(1234, "5"));
		// For text and URLs, contains ignores case on both sides.
		assertTrue(DataType.TEXT.getChecker().genericContains("Hello World", "wORLD"));
		assertTrue(DataType.URL.getChecker().genericContains(new Url("http://LOCALHOST/"), "localhost"));
		assertTrue(anInteger.genericIsUpper(6, 5));
		// Upper is strict, so equal values fail it; the OrEquals forms accept them.
		assertFalse(anInteger.genericIsUpper(5, 5));
		assertTrue(anInteger.genericIsUpperOrEquals(5, 5));
		assertTrue(anInteger.genericIsLower(4, 5));
		assertTrue(anInteger.genericIsLowerOrEquals(5, 5));
		assertFalse(anInteger.genericIsLowerOrEquals(6, 5));
		assertTrue(IntegerChecker.getInstance().isInInterval(1, 1, 5));
		// Both ends of an interval are inclusive: 1 and 5 lie in 1..5 and 6 does not, and the date
		// checks follow the same rule.
		assertTrue(IntegerChecker.getInstance().isInInterval(5, 1, 5));
		assertFalse(IntegerChecker.getInstance().isInInterval(6, 1, 5));
		assertTrue(DateChecker.getInstance().isInInterval(new Date(20), new Date(10), new Date(20)));
		assertFalse(DateChecker.getInstance().isInInterval(new Date(9), new Date(10), new Date(20)));
		assertNotEquals(0, DataType.EMAIL.getChecker().genericCompare(new Email("a@b.org"), new Email("b@b.org")));
		try
		{
			// Text has no order bound, so an upper check throws UnsupportedOperationException, in
			// line with CheckType.UPPER not being allowed for TEXT.
			DataType.TEXT.getChecker().genericIsUpper("b", "a");
			fail("text has no order bound");
		}
		catch (UnsupportedOperationException e)
		{
			// expected
		}
		assertTrue(CheckType.UPPER.isAllowedType(DataType.INTEGER));
		assertFalse(CheckType.UPPER.isAllowedType(DataType.TEXT));
		// FILEDATA allows NULL checks but not EQUALS.
		assertFalse(CheckType.EQUALS.isAllowedType(DataType.FILEDATA));
		assertTrue(CheckType.NULL.isAllowedType(DataType.FILEDATA));
	}

}
