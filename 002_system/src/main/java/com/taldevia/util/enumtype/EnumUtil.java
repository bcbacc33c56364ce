package com.taldevia.util.enumtype;

/**
 * Reads enum constants back from the text that toString() writes.
 */
public class EnumUtil
{

	/**
	 * The constant whose toString() equals the text; no match throws IllegalArgumentException.
	 */
	public static <ENUM extends Enum<?>> ENUM parseEnum(Class<? extends ENUM> anEnumType, String aValue, boolean isIgnoreCase)
	{
		for (ENUM aConstant : anEnumType.getEnumConstants())
		{
			if (isIgnoreCase ? aConstant.toString().equalsIgnoreCase(aValue) : aConstant.toString().equals(aValue))
			{
				return aConstant;
			}
		}

		throw new IllegalArgumentException("No constant(" + aValue + ") in enum " + anEnumType.getName());
	}

	/**
	 * Like parseEnum, but gives the default when nothing matches.
	 */
	public static <ENUM extends Enum<?>> ENUM parseEnum(Class<? extends ENUM> anEnumType, String aValue, ENUM aDefaultValue, boolean isIgnoreCase)
	{
		try
		{
			return parseEnum(anEnumType, aValue, isIgnoreCase);
		}
		catch (IllegalArgumentException e)
		{
			return aDefaultValue;
		}
	}

}
