package com.taldevia.util.equals;

import com.taldevia.util.Util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Null-safe equality of collections.
 */
public class EqualsUtil
{

	/**
	 * Both null is true, one null is false; otherwise the same size and equal elements in iteration
	 * order.
	 */
	public static boolean equals(Collection<?> aValue1, Collection<?> aValue2)
	{
		if (aValue1 == null || aValue2 == null)
		{
			return aValue1 == aValue2;
		}

		if (aValue1.size() != aValue2.size())
		{
			return false;
		}

		Iterator<?> anIterator = aValue2.iterator();

		for (Object aValue : aValue1)
		{
			if (!Util.equalsGeneric(aValue, anIterator.next()))
			{
				return false;
			}
		}

		return true;
	}

}
