/*
 * Checker for plain strings, and the one that several other checkers in this package use for their
 * contains methods. Null covers empty strings too, equality uses StringUtil.equals, and compare
 * uses CompareUtil. contains is a case-insensitive substring test. isUpper and isLower throw
 * UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;
import com.taldevia.util.string.StringUtil;

public class StringChecker extends DataTypeChecker<String> {

	/**
	 * static single instance
	 */
	private static StringChecker CHECKER = null;
	
	/**
	 * 
	 * executed to create the single instance
	 */
	public static StringChecker getInstance() {
		if ( CHECKER == null ) {
			CHECKER = new StringChecker();
		}
		return CHECKER;
	}
	
	/**
	 * constructor
	 */
	public StringChecker() {
		super(String.class);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isNull(String aValue) {
		// Empty text is treated like a missing value, so an empty string and a null reference both
		// report true.
		return Util.isEmptyOrNull(aValue);
	}

	/**
	 * compares the two strings using the string specific implementation
	 */
	public boolean isEquals(String aValue1, String aValue2) {
	    return StringUtil.equals(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
	 */
    @Override
    public int compare(String aValue1, String aValue2) throws Exception {
        return CompareUtil.compare(aValue1, aValue2);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean isUpper(String aValue, String aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean isLower(String aValue, String aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
     */
    @Override
    public boolean contains(String aValue, String aCheckValue) throws Exception {
        // Both sides are lowercased before the search, so "Hello" contains "ELL". Neither argument
        // may be null, because toLowerCase is called on each; a null throws NullPointerException.
        // Every checker that formats its value and calls this method inherits the same rule about
        // case and nulls.
        return aValue.toLowerCase().contains(aCheckValue.toLowerCase());
    }
	

}
