/*
 * Lists the broad families that DataType assigns its kinds to, with an except filter over category
 * arrays.
 */
package com.taldevia.datatype;

import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * DataTypeCategory
 */
public enum DataTypeCategory
{

	STRING

	, FILEDATA
	
	, DATE
	
	, NUMBER

	, BOOLEAN;
	

	/**
	 * Removes every occurrence into a new array; with a null category or empty input, the input
	 * array itself comes back.
	 */
	public static final DataTypeCategory[] except ( DataTypeCategory aParameter, DataTypeCategory[] aValues )
	{
		if ( aParameter == null || Util.isEmptyOrNull ( aValues ) )
		{
			return aValues;
		}
		
		final List<DataTypeCategory> aNewValues = new ArrayList<DataTypeCategory> ();
		
		for ( final DataTypeCategory aValue : aValues )
		{
			if ( aParameter != aValue )
			{
				aNewValues.add ( aValue );
			}
		}
		
		return aNewValues.toArray ( new DataTypeCategory[ Util.getLength ( aNewValues ) ] );
	}
	

}
