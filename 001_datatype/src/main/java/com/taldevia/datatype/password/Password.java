/*
 * A Text subtype with the same string storage, equality and ordering as Text; only the type
 * differs.
 */
package com.taldevia.datatype.password;

import com.taldevia.datatype.text.Text;

public class Password extends Text
{
	private static final long serialVersionUID = 1L;

	public Password(String aPassword)
	{
		super(aPassword);
	}

	public Password(Password aPassword)
	{
		super(aPassword);
	}
}
