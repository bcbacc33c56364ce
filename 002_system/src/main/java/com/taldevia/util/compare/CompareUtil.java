package com.taldevia.util.compare;

/**
 * Null-safe comparison of Comparable values.
 */
public class CompareUtil
{

	/**
	 * Null comes first; otherwise the values' own compareTo.
	 */
	public static <T extends Comparable<? super T>> int compare(T aValue1, T aValue2)
	{
		if (aValue1 == null || aValue2 == null)
		{
			return (aValue1 == aValue2) ? 0 : (aValue1 == null) ? -1 : 1;
		}

		return aValue1.compareTo(aValue2);
	}

}
