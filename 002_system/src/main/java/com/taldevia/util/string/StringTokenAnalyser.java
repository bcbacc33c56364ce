package com.taldevia.util.string;

/**
 * Receives the tokens of a text one at a time, in order (see Util.parseStringToken).
 */
public interface StringTokenAnalyser
{
	public void analyse(String aToken);
}
