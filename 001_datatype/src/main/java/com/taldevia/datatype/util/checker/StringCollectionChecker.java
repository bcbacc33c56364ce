/*
 * Gives string collections a shared checker that is created lazily and wired to the
 * string-collection converter through the parent constructor.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.util.converter.StringCollectionConverter;

import java.util.Collection;

/**
 * Collection&lt;String&gt;のチェックを行う
 *
 */
public class StringCollectionChecker extends DataTypeCollectionChecker<String> {
	static private StringCollectionChecker CHECKER = null;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards; the public
	 * constructor still allows separate instances.
	 */
	static public StringCollectionChecker getInstance() {
		if (CHECKER == null) {
			CHECKER = new StringCollectionChecker();
		}
		return CHECKER;
	}

	/**
	 * コンストラクタ
	 */
	public StringCollectionChecker() {
		super(StringCollectionConverter.getInstance());
	}

	@Override
	public boolean contains(Collection<String> aValue, String aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isUpper(Collection<String> aValue, Collection<String> aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isLower(Collection<String> aValue, Collection<String> aCheckValue) throws Exception {
		throw new UnsupportedOperationException();
	}
}
