/*
 * Converts between text and String arrays through a shared, lazily created instance, with parsing
 * inherited unchanged from the parent.
 */
package com.taldevia.datatype.util.converter;

public class StringArrayConverter extends DataTypeArrayConverter<String> {
	static private StringArrayConverter CONVERTER = null;

	static public StringArrayConverter getInstance() {
		if (CONVERTER == null) {
			CONVERTER = new StringArrayConverter();
		}
		return CONVERTER;
	}

	/**
	 * コンストラクタ
	 */
	public StringArrayConverter() {
		// A comma separates elements, and StringConverter handles each one.
		super(',', StringConverter.getInstance());
	}

	@Override
	public String[] parseFromString(String aValue) throws Exception {
		return super.parseFromString(aValue);
	}
}
