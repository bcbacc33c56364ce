/*
 * Wraps one immutable string as a persistable value that acts as a CharSequence by delegating
 * every character operation to that string. Equality, hashing, ordering and toString all use the
 * wrapped string. Because equals is final and accepts any Text, a Password and a Url holding the
 * same string are equal.
 */
package com.taldevia.datatype.text;

import com.taldevia.datatype.TaldeviaDataType;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class Text implements CharSequence, Comparable<Text>, TaldeviaDataType
{
	private static final long serialVersionUID = 1L;

	private final String value;

	/**
	 * The string is not checked: with null, equals, hashCode, compareTo and the CharSequence
	 * methods throw NullPointerException, while toString returns null.
	 */
	public Text(String aValue)
	{
		this.value = aValue;
	}

	public Text(Text aValue)
	{
		this.value = aValue.value;
	}

	public String getValue()
	{
		return value;
	}

	@Override
	public final boolean equals(Object anObject)
	{
		if (anObject instanceof Text)
		{
			Text aValue = (Text)anObject;
			return (value.equals(aValue.value));
		}

		return false;
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public final int compareTo(Text aValue)
	{
		return value.compareTo(aValue.value);
	}

	@Override
	public final String toString()
	{
		return value;
	}

	@Override
	public CharSequence subSequence(int start, int end)
	{
		return value.subSequence(start, end);
	}

	@Override
	public char charAt(int index)
	{
		return value.charAt(index);
	}

	@Override
	public int length()
	{
		return value.length();
	}
}
