/*
 * Wraps one string as an immutable data-type value. Equality, hash code, ordering and text form
 * all come straight from that string, so two wrappers act like the strings they hold.
 */
package com.taldevia.datatype.text;

import com.taldevia.datatype.TaldeviaDataType;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class TextString implements Comparable<TextString>, TaldeviaDataType {
	private static final long serialVersionUID = 1L;

	private final String value;

	public TextString(String aValue) {
		super();
		this.value = aValue;
	}

	@DartName(name = "fromData")
	public TextString(TextString aValue) {
		super();
		this.value = aValue.value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public final boolean equals(Object anObject) {
		// The check is instanceof, so a TextAreaString and a TextString that hold the same
		// characters are equal.
		if (anObject instanceof TextString) {
			TextString aValue = (TextString) anObject;
			return this.value.equals(aValue.value);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return this.value.hashCode();
	}

	@Override
	final public int compareTo(TextString aValue) {
		// Ordering is the lexicographic order of String.compareTo; for example, "Apple" sorts
		// before "apple".
		return this.value.compareTo(aValue.value);
	}

	@Override
	final public String toString() {
		return this.value;
	}
}
