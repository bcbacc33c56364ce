/*
 * Gathers converted values from a stream of string tokens. Each token passed to analyse is parsed
 * by the given DataTypeConverter, and non-null results are appended in arrival order for getData.
 */
package com.taldevia.datatype.util;

import com.taldevia.datatype.util.converter.DataTypeConverter;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringTokenAnalyser;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class StringTokenAnalyserForConverter<T> implements StringTokenAnalyser{

	private final static Logger logger = Util.getLogger(StringTokenAnalyserForConverter.class);
	
		private final DataTypeConverter<T> converter;
	private final List<T> data = new ArrayList<T>();
	
	public StringTokenAnalyserForConverter(final DataTypeConverter<T> aConverter){
		converter = aConverter;
	}
	/**
	 * A token whose conversion throws is logged and skipped, so later tokens are still analysed.
	 */
	@Override
	public void analyse(final String aToken) {
		try{
			final T aConvertedToken = converter.parseFromString(aToken);
			if(aConvertedToken != null){
				data.add(aConvertedToken);
			}
		}catch(Exception e){
			Util.logError(logger, e);
		}
	}
	
	public List<T> getData() {
		return data;
	}
}
