package com.taldevia.datatype.xml.matching;

import com.taldevia.datatype.xml.XMLElement;

/**
 * A test applied to one element at a time.
 */
public interface XMLMatcher {

	/**
	 * Tells whether the given element matches.
	 *
	 * @param anElement the element to test
	 * @return true if the element matches
	 */
	public boolean matches(XMLElement anElement);

}
