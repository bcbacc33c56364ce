/*
 * Shared checker for Password values, created by getInstance on first use. A password counts as
 * null when the object is missing or its value is empty or null, and equality uses
 * Util.equalsGeneric. Both contains and compare work on the text PasswordConverter produces, so
 * they see the formatted form and not the raw object. Ordering through isUpper and isLower is
 * refused with UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.util.converter.PasswordConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class PasswordChecker extends DataTypeChecker<Password> {

    /**
     * Holds the only instance built here; the private constructor keeps other classes from
     * creating more.
     */
    private static PasswordChecker CHECKER = null;
    
    /**
     * 
     * executed to generate instance
     */
    public static PasswordChecker getInstance() {
        if ( CHECKER == null ) {
            CHECKER = new PasswordChecker();
        }
        return CHECKER;
    }
    
    /**
     * hidden constructor
     */
    private PasswordChecker() {
        super(Password.class);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isNull(java.lang.Object)
     */
    public boolean isNull(Password aValue) {
        // An existing Password whose value is empty is reported as null, so an empty password and
        // no password are treated the same.
        if ( aValue == null || Util.isEmptyOrNull(aValue.getValue()) ) {
            return true;
        }
        else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isEquals(java.lang.Object, java.lang.Object)
     */
    public boolean isEquals(Password aValue1, Password aValue2) throws Exception {
        // Equality is whatever Util.equalsGeneric decides for the two objects, not a comparison of
        // formatted text.
        return Util.equalsGeneric(aValue1, aValue2);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    public boolean isUpper(Password aValue, Password aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    public boolean isLower(Password aValue, Password aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
     */
    public boolean contains(Password aValue, String aCheckValue) throws Exception {
        // The converter's text goes through StringChecker.contains, which lowercases both sides,
        // so the match ignores case.
        return StringChecker.getInstance().contains(PasswordConverter.getInstance().formatAsString(aValue), aCheckValue);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Password aValue1, Password aValue2) throws Exception {
        // The order follows CompareUtil on the two formatted strings, and each call fetches the
        // shared converter instance.
        return CompareUtil.compare(PasswordConverter.getInstance().formatAsString(aValue1), PasswordConverter.getInstance().formatAsString(aValue2));
    }

}
