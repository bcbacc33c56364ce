/*
 * A Text subtype with the same string storage, equality and ordering; only the type differs.
 */
package com.taldevia.datatype.textarea;

import com.taldevia.datatype.text.Text;

public class TextArea extends Text
{
	private static final long serialVersionUID = 1L;

	public TextArea(String aTextArea)
	{
		super(aTextArea);
	}

	public TextArea(TextArea aTextArea)
	{
		super(aTextArea);
	}
}
