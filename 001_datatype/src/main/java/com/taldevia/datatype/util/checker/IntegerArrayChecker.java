package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.IntegerArrayConverter;

/**
 * implementation to check a integer array datatype
 */
public class IntegerArrayChecker extends DataTypeArrayChecker<Integer> {

    /**
     * single instance
     */
    private static IntegerArrayChecker CHECKER = null;
    
    /**
     * 
     * executed to generate the single instance
     * 
     * @return single instance
     */
    public static IntegerArrayChecker getInstance() {
        // Created on the first call; the same object is returned afterwards.
        if ( CHECKER == null ) {
            CHECKER = new IntegerArrayChecker();
        }
        return CHECKER;
    }

    /**
     * 
     * constructor to generate the single instance
     */
    public IntegerArrayChecker() {
        // All checks come from DataTypeArrayChecker, driven by the shared IntegerArrayConverter
        // instance.
        super(IntegerArrayConverter.getInstance());
    }
    
    
}
