/*
 * Shared checker for FileData values, created by getInstance on first use and reused afterwards. A
 * value counts as null when the object, its data holder or the holder's inner data is missing or
 * empty, so an attached but empty file is treated as absent. Equality uses Util.equalsGeneric, and
 * ordering compares the strings FileDataConverter produces. isUpper, isLower and contains all
 * throw UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.util.converter.FileDataConverter;
import com.taldevia.util.Util;
import com.taldevia.util.compare.CompareUtil;

public class FileDataChecker extends DataTypeChecker<FileData> {

    /**
     * Holds the single instance after the first getInstance call; the private constructor keeps
     * other classes from creating more.
     */
    private static FileDataChecker CHECKER = null;
    
    /**
     * 
     * executed to generate instance
     */
    public static FileDataChecker getInstance() {
        if ( CHECKER == null ) {
            CHECKER = new FileDataChecker();
        }
        return CHECKER;
    }
    
    /**
     * hidden constructor
     */
    private FileDataChecker() {
        super(FileData.class);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isNull(java.lang.Object)
     */
    public boolean isNull(FileData aValue) {
        // The checks run left to right, so each later getter is reached only once the earlier
        // object is known to be non-null. A FileData whose inner content is empty still returns
        // true.
        if ( aValue == null || aValue.getData() == null || Util.isEmptyOrNull(aValue.getData().getData()) ) {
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
    public boolean isEquals(FileData aValue1, FileData aValue2) throws Exception {
        return Util.equalsGeneric(aValue1, aValue2);
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(FileData aValue1, FileData aValue2) throws Exception {
        // Both values are formatted to text first, so the order follows CompareUtil on those
        // strings rather than on the file objects.
        return CompareUtil.compare(FileDataConverter.getInstance().formatAsString(aValue1), FileDataConverter.getInstance().formatAsString(aValue2));
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isLower(java.lang.Object, java.lang.Object)
     */
    public boolean isLower(FileData aValue, FileData aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#isUpper(java.lang.Object, java.lang.Object)
     */
    public boolean isUpper(FileData aValue, FileData aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeChecker#contains(java.lang.Object, java.lang.String)
     */
    public boolean contains(FileData aValue, String aCheckValue) throws Exception {
        // Unlike the text-based checkers, FileData offers no substring search.
        throw new UnsupportedOperationException();
    }
    
    

}
