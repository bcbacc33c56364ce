/*
 * Shared checker for Text values, created by getInstance on first use. Null means a missing object
 * or an empty or null value, and equality uses Util.equalsGeneric. Unlike the TextArea and Url
 * checkers, compare passes the Text objects straight to CompareUtil instead of formatting them
 * first. contains formats through TextConverter and searches case-insensitively through
 * StringChecker. isLower and isUpper are refused.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.text.Text;
import com.taldevia.datatype.util.converter.TextConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class TextChecker extends DataTypeChecker<Text> {

	/**
	 * The only instance created here, built on demand by getInstance.
	 */
	private static TextChecker CHECKER = null;
	
	/**
	 * 
	 * executed to generate instance
	 */
	public static TextChecker getInstance() {
		if ( CHECKER == null ) {
			CHECKER = new TextChecker();
		}
		return CHECKER;
	}
	
	/**
	 * hidden constructor
	 */
	private TextChecker() {
		super(Text.class);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isNull(Text aValue) {
		// A Text with an empty value is treated as missing, the same as a null reference.
		if ( aValue == null || Util.isEmptyOrNull(aValue.getValue()) ) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isEquals(Text aValue1, Text aValue2) throws Exception {
		return Util.equalsGeneric(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Text aValue1, Text aValue2) throws Exception {
	    // The objects are passed as they are, so the order depends on how CompareUtil handles Text
	    // values, not on their converted text.
	    return CompareUtil.compare(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
	 */
	public boolean isLower(Text aValue, Text aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
	 */
	public boolean isUpper(Text aValue, Text aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
	 */
    public boolean contains(Text aValue, String aCheckValue) throws Exception {
        // The search runs on TextConverter's text, and the case of both sides is ignored.
        return StringChecker.getInstance().contains(TextConverter.getInstance().formatAsString(aValue), aCheckValue);
    }
	

}
