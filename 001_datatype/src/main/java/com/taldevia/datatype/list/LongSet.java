/*
 * Despite the name, an ArrayList of Long that keeps insertion order and allows duplicates until
 * removeDuplicate is called.
 */
package com.taldevia.datatype.list;

import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;

public class LongSet extends ArrayList<Long>
{
	private static final long serialVersionUID = 1L;

	public LongSet()
	{
		super();
	}

	/**
	 * Each primitive is boxed to Long as it is added, in array order.
	 */
	public LongSet(long[] aCollection)
	{
		for (long aLong : aCollection)
		{
			add(aLong);
		}
	}

	public LongSet(Long[] aCollection)
	{
		for (Long aLong : aCollection)
		{
			add(aLong);
		}
	}

	public LongSet(Collection<Long> aCollection)
	{
		super(aCollection);
	}

	public LongSet(SortedSet<Long> aCollection)
	{
		super(aCollection);
	}

	/**
	 * Keeps the first occurrence of each value in its original order, e.g. [3, 1, 3, 2, 1] becomes
	 * [3, 1, 2]; the contains check makes the work grow with the square of the size.
	 */
	public void removeDuplicate()
	{
		LongSet aBackUpLongSet = new LongSet(this);

		this.clear();

		for (int i = 0; i < Util.getLength(aBackUpLongSet); i++)
		{
			Long aCurrentValue = aBackUpLongSet.get(i);

			if (!this.contains(aCurrentValue))
			{
				this.add(aCurrentValue);
			}
		}
	}
}
