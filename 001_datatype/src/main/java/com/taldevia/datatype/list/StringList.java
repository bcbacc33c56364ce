/*
 * A TextList of plain strings, built empty or as a copy of a collection in that collection's
 * iteration order; format passes the list and the separator to Util.formatAsString.
 */
package com.taldevia.datatype.list;

import com.taldevia.util.Util;

import java.util.Collection;
import java.util.SortedSet;

public class StringList extends TextList<String>
{
	private static final long serialVersionUID = 1L;

	public StringList()
	{
		super();
	}

	public StringList(Collection<String> aCollection)
	{
		super(aCollection);
	}

	public StringList(SortedSet<String> aCollection)
	{
		super(aCollection);
	}
	
	@Override
	public String format(char aSeparator)
	{
		return Util.formatAsString(this, aSeparator);
	}
}
