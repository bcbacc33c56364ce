/*
 * Shared checker for TextArea values, created by getInstance on first use and reused afterwards.
 * An area counts as null when the object is missing or its value is empty or null, and equality
 * uses Util.equalsGeneric. compare and contains both start from TextAreaConverter's text form.
 * compare orders those strings with CompareUtil, and contains searches them through StringChecker
 * without regard to case. isUpper and isLower throw UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.textarea.TextArea;
import com.taldevia.datatype.util.converter.TextAreaConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class TextAreaChecker extends DataTypeChecker<TextArea> {

    /**
     * Set on the first getInstance call; the private constructor leaves getInstance as the only
     * way to get this checker.
     */
    private static TextAreaChecker CHECKER = null;
    
    /**
     * 
     * executed to generate instance
     */
    public static TextAreaChecker getInstance() {
        if ( CHECKER == null ) {
            CHECKER = new TextAreaChecker();
        }
        return CHECKER;
    }
    
    /**
     * hidden constructor
     */
    private TextAreaChecker() {
        super(TextArea.class);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isNull(java.lang.Object)
     */
    public boolean isNull(TextArea aValue) {
        // A TextArea holding only an empty value is reported as null, the same as a missing
        // object.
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
    public boolean isEquals(TextArea aValue1, TextArea aValue2) throws Exception {
        return Util.equalsGeneric(aValue1, aValue2);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(TextArea aValue1, TextArea aValue2) throws Exception {
        // Both areas are converted to text first, and CompareUtil orders those strings rather than
        // the TextArea objects.
        return CompareUtil.compare(TextAreaConverter.getInstance().formatAsString(aValue1), TextAreaConverter.getInstance().formatAsString(aValue2));
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    public boolean isLower(TextArea aValue, TextArea aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    public boolean isUpper(TextArea aValue, TextArea aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
     */
    public boolean contains(TextArea aValue, String aCheckValue) throws Exception {
        // Case is ignored because StringChecker lowercases both the formatted text and the check
        // value.
        return StringChecker.getInstance().contains(TextAreaConverter.getInstance().formatAsString(aValue), aCheckValue);
    }

}
