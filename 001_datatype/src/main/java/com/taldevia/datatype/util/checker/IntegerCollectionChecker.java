/*
 * Shared checker for collections of Integer, handing the IntegerCollectionConverter instance to
 * DataTypeCollectionChecker. The null test, equality and compare are inherited and not defined
 * here. This class only turns down contains, isUpper and isLower, each of which throws
 * UnsupportedOperationException.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.IntegerCollectionConverter;

import java.util.Collection;

public class IntegerCollectionChecker extends DataTypeCollectionChecker<Integer> {

    /**
     * Filled on the first getInstance call and returned unchanged afterwards.
     */
    private static IntegerCollectionChecker CHECKER = null;

    /**
     *
     * executed to generate the instance
     */
    public static IntegerCollectionChecker getInstance() {
        if ( CHECKER == null ) {
            CHECKER = new IntegerCollectionChecker();
        }
        return CHECKER;
    }

    /**
     * The constructor is public, so callers may create separate instances beside the shared one.
     * Each instance is wired to the same converter instance returned by its getInstance.
     */
    public IntegerCollectionChecker() {
        super(IntegerCollectionConverter.getInstance());
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeCollectionChecker#contains(java.lang.Object, java.lang.String)
     */
    @Override
    public boolean contains(Collection<Integer> aValue, String aCheckValue) throws Exception {
        // Searching a collection for a text fragment is refused here rather than passed on to
        // StringChecker.
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeCollectionChecker#isUpper(java.util.Collection, java.util.Collection)
     */
    @Override
    public boolean isUpper(Collection<Integer> aValue, Collection<Integer> aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

    /*
     * (non-Javadoc)
     * @see com.taldevia.datatype.util.checker.DataTypeCollectionChecker#isLower(java.util.Collection, java.util.Collection)
     */
    @Override
    public boolean isLower(Collection<Integer> aValue, Collection<Integer> aCheckValue) throws Exception {
        throw new UnsupportedOperationException();
    }

}
