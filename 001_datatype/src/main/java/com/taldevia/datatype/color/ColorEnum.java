/*
 * Maps a fixed set of named colours to their "#RRGGBB" hex strings. Two sorted maps, filled once
 * when the class loads, give case-insensitive reverse lookup by name or by hex. Static helpers
 * split any hex string into its red, green and blue values, and the instance getters apply them to
 * the colour's own hex.
 */
package com.taldevia.datatype.color;

import java.util.TreeMap;

public enum ColorEnum {
	
	CYAN("cyan" , "#00FFFF"),
	BLUE("blue" , "#0000FF"),
	LIGHTGRAY("lightgray" , "#C0C0C0"),
	GRAY("gray" , "#808080"),
	YELLOW("yellow" , "#FFFF00"),
	PINK("pink" , "#FFAFAF"),
	RED("red" , "#FF0000"),
	BLACK("black" , "#000000"),
	GREEN("green" , "#00FF00"),
	ORANGE("orange" , "#FFC800"),
	DARKGRAY("darkgray" , "#404040"),
	MAGENTA("magenta" , "#FF00FF"),
	WHITE("white" , "#FFFFFF");

	private final String code;
	private final String hexa;
	private static final TreeMap<String , ColorEnum> codeMap = new TreeMap<String, ColorEnum>();
	private static final TreeMap<String , ColorEnum> hexaMap = new TreeMap<String, ColorEnum>();
	static{
		// Keys are stored lower-cased, and the two lookups lower-case their argument too, so "Red"
		// and "#ff0000" both find RED.
		for(final ColorEnum aColor:values()){
			codeMap.put(aColor.getCode().toLowerCase(), aColor);
			hexaMap.put(aColor.getHexa().toLowerCase(), aColor);
		}
	}
	
	private ColorEnum(final String aCode , final String aHexa){
		code = aCode;
		hexa = aHexa;
	}
	
	public String getCode() {
		return code;
	}
	public String getHexa() {
		return hexa;
	}
	public int getRed(){
		return parseRed(hexa);
	}
	public int getGreen(){
		return parseGreen(hexa);
	}
	public int getBlue(){
		return parseBlue(hexa);
	}
	
	
	/**
	 * Drops an optional leading "#", then parses one two-digit hex pair: "#FFC800" gives 255 here,
	 * 200 from parseGreen and 0 from parseBlue. Fewer than six digits or a non-hex pair throws.
	 */
	public static int parseRed( String hexa ) {
		if( hexa.startsWith("#") ){
			hexa = hexa.substring(1, hexa.length());
		}
		return Integer.parseInt(hexa.substring(0, 2), 16);
	}
	public static int parseGreen( String hexa ) {
		if( hexa.startsWith("#") ){
			hexa = hexa.substring(1, hexa.length());
		}
		return Integer.parseInt(hexa.substring(2, 4), 16);
	}
	public static int parseBlue( String hexa ) {
		if( hexa.startsWith("#") ){
			hexa = hexa.substring(1, hexa.length());
		}
		return Integer.parseInt(hexa.substring(4, 6), 16);
	}
	
	/**
	 * Unknown names return null, and a null argument throws NullPointerException.
	 */
	public static ColorEnum getFromCode(final String aCode){
		return codeMap.get(aCode.toLowerCase());
	}
	public static ColorEnum getFromHexa(final String aHexa){
		return hexaMap.get(aHexa.toLowerCase());
	}
}
