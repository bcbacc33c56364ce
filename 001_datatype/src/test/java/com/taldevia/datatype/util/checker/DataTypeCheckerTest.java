package com.taldevia.datatype.util.checker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldevia.datatype.DataType;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.url.Url;

import java.math.BigDecimal;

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
		assertTrue(DataType.URL.getChecker().genericIsNull(new Url("")));
		assertTrue(DataType.URL.getChecker().genericIsNull(null));
		assertFalse(DataType.FILEDATA.getChecker().genericIsNull(new FileData("txt", new byte[] { 1 })));
		assertTrue(DataType.FILEDATA.getChecker().genericIsNull(new FileData("txt", new byte[0])));
		assertTrue(DataType.FILEDATA.getChecker().genericIsNull(null));
		assertFalse(TextChecker.getInstance().isNull(new Text("a")));
		assertTrue(TextChecker.getInstance().isNull(null));
		assertFalse(PasswordChecker.getInstance().isNull(new Password("secret")));
		assertTrue(PasswordChecker.getInstance().isNull(new Password("")));
		assertFalse(TextAreaChecker.getInstance().isNull(new TextArea("lines")));
		assertTrue(TextAreaChecker.getInstance().isNull(null));
	}

}
