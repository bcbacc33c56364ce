/*
 * Shared checker for Integer values, built on NumberChecker, which supplies the plain null test.
 * Equality goes through Util.equalsGeneric and ordering through CompareUtil on the boxed values,
 * while isLower and isUpper compare the unboxed numbers directly. contains formats the number with
 * IntegerConverter and searches that text case-insensitively through StringChecker.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.IntegerConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class IntegerChecker extends NumberChecker<Integer> {

	/**
	 * Filled on the first getInstance call and handed back on every later call.
	 */
	private static IntegerChecker CHECKER = null;
	
	public static IntegerChecker getInstance() {
		if ( CHECKER == null ) {
			CHECKER = new IntegerChecker();
		}
		return CHECKER;
	}
	
	private IntegerChecker() {
		super(Integer.class);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isEquals(Integer aValue1, Integer aValue2)
			throws Exception {
		return Util.equalsGeneric(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Integer aValue1, Integer aValue2) {
	    return CompareUtil.compare(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
	 */
	public boolean isLower(Integer aValue, Integer aCheckValue) throws Exception {
		// Both arguments are unboxed here, so neither may be null, because a null throws
		// NullPointerException. For example, 3 against 7 gives true, and 7 against 7 gives false.
		if ( aValue<aCheckValue ) {
			return true;
		}
		else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
	 */
	public boolean isUpper(Integer aValue, Integer aCheckValue) throws Exception {
		// The comparison is strict: 7 against 7 returns false and 8 against 7 returns true. Null
		// arguments fail on unboxing, as in isLower.
		if ( aValue>aCheckValue ) {
			return true;
		}
		else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
	 */
    @Override
    public boolean contains(Integer aValue, String aCheckValue) throws Exception {
        // The match runs on the converter's text form, not on the numeric value.
        return StringChecker.getInstance().contains(IntegerConverter.getInstance().formatAsString(aValue), aCheckValue);
    }

	
}
