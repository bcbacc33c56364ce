/*
 * A list of Email values whose format method passes the list and the separator to
 * Util.formatAsString.
 */
package com.taldevia.datatype.list;

import com.taldevia.datatype.email.Email;
import com.taldevia.util.Util;

public class EmailList extends TextList<Email>
{
	private static final long serialVersionUID = 1L;
	
	@Override
	public String format(char aSeparator)
	{
		return Util.formatAsString(this, aSeparator);
	}
}
