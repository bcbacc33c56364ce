/*
 * Checks values of one enum type given at construction, so each enum type gets its own checker and
 * its own EnumConverter instead of a shared instance from getInstance. A null reference means
 * null, and equality is reference identity. Both contains and compare first turn constants into
 * text through the converter, and contains then uses StringChecker's case-insensitive match.
 * Ordering through isUpper and isLower is not offered.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.EnumConverter;
import com.taldevia.util.compare.CompareUtil;

@SuppressWarnings("unchecked")
public class EnumChecker extends DataTypeChecker<Enum<?>> {

	private final Class<? extends Enum<?>> enumType;

	/**
	 * Built once from the enum type and reused by contains and compare, so both format constants
	 * the same way.
	 */
	private final EnumConverter converter;

	public EnumChecker(Class<? extends Enum<?>> anEnumType) {
		super(anEnumType);
		this.enumType = anEnumType;
        this.converter = new EnumConverter(this.enumType);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isNull(Enum<?> aValue) {
		if ( aValue == null ) {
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
	public boolean isEquals(Enum<?> aValue1, Enum<?> aValue2) throws Exception {
		// Identity is enough because each enum constant exists only once per type, so equal
		// constants are the same reference; two nulls also count as equal.
		if ( aValue1==aValue2 ) {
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
    public boolean contains(Enum<?> aValue, String aCheckValue) throws Exception {
        return StringChecker.getInstance().contains(this.converter.formatAsString(aValue), aCheckValue);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean isUpper(Enum<?> aValue, Enum<?> aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean isLower(Enum<?> aValue, Enum<?> aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Enum<?> aValue1, Enum<?> aValue2) throws Exception {
        // The order comes from CompareUtil on the two formatted strings, not from the constants'
        // declaration order or ordinal.
        return CompareUtil.compare(this.converter.formatAsString(aValue1), this.converter.formatAsString(aValue2));
    }

}
