package com.taldevia.datatype.util.checker;

/**
 * Shared base for number checkers. It supplies only isNull; subclasses provide the rest.
 */
public abstract class NumberChecker<NUMBER extends Number> extends DataTypeChecker<NUMBER> {

	/**
	 * @param aType must be of type NUMBER
	 */
	protected NumberChecker(Class<NUMBER> aType) {
		super(aType);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	public boolean isNull(NUMBER aValue) {
		if ( aValue == null ) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
