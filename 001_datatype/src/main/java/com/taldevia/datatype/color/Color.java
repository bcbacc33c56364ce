/*
 * Names a fixed set of colours, each with a lowercase code and a #RRGGBB hex string. Two static
 * maps let a colour be found by code or by hex, ignoring case, and the three getters split the hex
 * string into its red, green and blue components.
 */
package com.taldevia.datatype.color;

import java.util.TreeMap;

public enum Color
{
	CYAN("cyan", "#00FFFF"),
	BLUE("blue", "#0000FF"),
	LIGHTGRAY("lightgray", "#C0C0C0"),
	GRAY("gray", "#808080"),
	YELLOW("yellow", "#FFFF00"),
	PINK("pink", "#FFAFAF"),
	RED("red", "#FF0000"),
	BLACK("black", "#000000"),
	GREEN("green", "#00FF00"),
	ORANGE("orange", "#FFC800"),
	DARKGRAY("darkgray", "#404040"),
	MAGENTA("magenta", "#FF00FF"),
	WHITE("white", "#FFFFFF");

	private final String code;
	private final String hexa;

	private final static TreeMap<String, Color> codeMap = new TreeMap<String, Color>();
	private final static TreeMap<String, Color> hexaMap = new TreeMap<String, Color>();

	/**
	 * Runs after all constants exist and stores lowercased keys, which is what makes both lookups
	 * case-insensitive: "#ff0000" and "#FF0000" both find RED.
	 */
	static
	{
		for (Color aColor : Color.values())
		{
			codeMap.put(aColor.getCode().toLowerCase(), aColor);
			hexaMap.put(aColor.getHexa().toLowerCase(), aColor);
		}
	}

	private Color(String aCode, String aHexa)
	{
		code = aCode;
		hexa = aHexa;
	}
	
	public String getCode()
	{
		return code;
	}

	public String getHexa()
	{
		return hexa;
	}
	
	public int getRed()
	{
		// Reads two hex digits per channel, for example ORANGE "#FFC800" gives red "FF" = 255,
		// green "C8" = 200 and blue "00" = 0.
		return Integer.parseInt(hexa.substring(1, 3), 16);
	}
	
	public int getGreen()
	{
		return Integer.parseInt(hexa.substring(3, 5), 16);
	}
	
	public int getBlue()
	{
		return Integer.parseInt(hexa.substring(5, 7), 16);
	}

	/**
	 * An unknown code returns null, while a null argument throws NullPointerException from
	 * toLowerCase; getFromHexa behaves the same way.
	 */
	public static Color getFromCode(String aCode)
	{
		return codeMap.get(aCode.toLowerCase());
	}

	public static Color getFromHexa(String aHexa)
	{
		return hexaMap.get(aHexa.toLowerCase());
	}
}
