/*
 * Shared checker for Long values, laid out like the Integer checker. NumberChecker supplies the
 * null test, Util.equalsGeneric decides equality, CompareUtil orders the boxed values, and isLower
 * and isUpper compare the unboxed numbers. contains formats the value with LongConverter and hands
 * the text to StringChecker's case-insensitive search.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.LongConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class LongChecker extends NumberChecker<Long> {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static LongChecker CHECKER = null;
	
	public static LongChecker getInstance() {
		if ( CHECKER == null ) {
			CHECKER = new LongChecker();
		}
		return CHECKER;
	}
	
	private LongChecker() {
		super(Long.class);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isEquals(Long aValue1, Long aValue2)
			throws Exception {
		return Util.equalsGeneric(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Long aValue1, Long aValue2) {
	    return CompareUtil.compare(aValue1, aValue2);
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
	 */
	public boolean isLower(Long aValue, Long aCheckValue) throws Exception {
		// Unboxing means neither argument may be null. For example, 5L against 9L gives true, and
		// 9L against 9L gives false.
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
	public boolean isUpper(Long aValue, Long aCheckValue) throws Exception {
		// The comparison is strict: equal values give false, and a null throws
		// NullPointerException on unboxing.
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
    public boolean contains(Long aValue, String aCheckValue) throws Exception {
        // The match runs on LongConverter's text, not on the number.
        return StringChecker.getInstance().contains(LongConverter.getInstance().formatAsString(aValue), aCheckValue);
    }

    
	
}
