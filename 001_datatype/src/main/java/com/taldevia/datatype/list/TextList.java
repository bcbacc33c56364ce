/*
 * Abstract JPA-mapped base for lists of character sequences: an ArrayList that is also a
 * TaldeviaDataType, offering copy constructors and a format method that each subclass defines to
 * render its elements with a separator.
 */
package com.taldevia.datatype.list;

import com.taldevia.datatype.TaldeviaDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class TextList<T extends CharSequence> extends ArrayList<T> implements TaldeviaDataType
{
	private static final long	serialVersionUID	= 1L;

	public TextList()
	{
		super();
	}

	public TextList(Collection<T> aCollection)
	{
		super(aCollection);
	}

	/**
	 * Copies the elements in the set's sorted order.
	 */
	public TextList(SortedSet<T> aCollection)
	{
		super(aCollection);
	}
	
	public abstract String format(char aSeparator);
}
