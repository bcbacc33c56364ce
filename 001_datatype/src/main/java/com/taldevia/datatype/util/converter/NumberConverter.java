/*
 * Abstract base that limits DataTypeConverter to Number subtypes and passes the class upward.
 */
package com.taldevia.datatype.util.converter;

public abstract class NumberConverter<NUMBER extends Number> extends DataTypeConverter<NUMBER>
{

	protected NumberConverter(Class<NUMBER> aType)
	{
		super(aType);
	}

}
