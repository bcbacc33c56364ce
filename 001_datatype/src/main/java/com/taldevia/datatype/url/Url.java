/*
 * A Text subtype with the same string storage, equality and ordering; only the type differs.
 */
package com.taldevia.datatype.url;

import com.taldevia.datatype.text.Text;

public class Url extends Text
{
	private static final long serialVersionUID = 1L;

	public Url(String anUrl)
	{
		super(anUrl);
	}

	public Url(Url anUrl)
	{
		super(anUrl);
	}
}
