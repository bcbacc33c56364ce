/*
 * Shared checker for Url values, created by getInstance on first use and reused afterwards. A Url
 * counts as null when the object is missing or its value is empty or null, and equality uses
 * Util.equalsGeneric. compare and contains both work on the text UrlConverter produces.
 * CompareUtil orders those strings, and StringChecker searches them without regard to case.
 * isLower and isUpper throw UnsupportedOperationException, so Urls have no ordering beyond
 * compare.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.util.converter.UrlConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class UrlChecker extends DataTypeChecker<Url> {

    /**
     * Holds the single instance after the first getInstance call; the private constructor prevents
     * others here.
     */
    private static UrlChecker CHECKER = null;
    
    /**
     * 
     * executed to generate instance
     */
    public static UrlChecker getInstance() {
        if ( CHECKER == null ) {
            CHECKER = new UrlChecker();
        }
        return CHECKER;
    }
    
    /**
     * hidden constructor
     */
    private UrlChecker() {
        super(Url.class);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isNull(java.lang.Object)
     */
    public boolean isNull(Url aValue) {
        // A Url object with an empty value is reported the same as a missing one.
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
    public boolean isEquals(Url aValue1, Url aValue2) throws Exception {
        return Util.equalsGeneric(aValue1, aValue2);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Url aValue1, Url aValue2) throws Exception {
        // Both Urls are formatted to text first, so the order is that of CompareUtil on the
        // converted strings, not on the objects.
        return CompareUtil.compare(UrlConverter.getInstance().formatAsString(aValue1), UrlConverter.getInstance().formatAsString(aValue2));
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    public boolean isLower(Url aValue, Url aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    public boolean isUpper(Url aValue, Url aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
     */
    public boolean contains(Url aValue, String aCheckValue) throws Exception {
        // The Url's formatted text is searched case-insensitively, so a fragment matches
        // regardless of the case of letters on either side.
        return StringChecker.getInstance().contains(UrlConverter.getInstance().formatAsString(aValue), aCheckValue);
    }
    
    

}
