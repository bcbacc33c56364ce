/*
 * Adds no state to the parent string wrapper. Both constructors pass straight through, so equality
 * and ordering are the parent's.
 */
package com.taldevia.datatype.textarea;

import com.taldevia.datatype.text.TextString;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class TextAreaString extends TextString {
	private static final long serialVersionUID = 1L;

	public TextAreaString(String aTextArea) {
		super(aTextArea);
	}

	@DartName(name = "fromData")
	public TextAreaString(TextAreaString aTextArea) {
		super(aTextArea);
	}
}
