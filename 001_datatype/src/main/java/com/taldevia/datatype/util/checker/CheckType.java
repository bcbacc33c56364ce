/*
 * Lists the kinds of value checks and, for each, the data type categories or specific types it may
 * be applied to. isAllowedType tests a type against those limits, and a null list means no limit,
 * so NULL and NOTNULL accept every type. The ordering checks accept only NUMBER. INTERVAL accepts
 * NUMBER and DATE, and the two contains checks accept STRING, NUMBER and DATE. EQUALS and
 * NOTEQUALS take their categories from DataTypeCategory.except applied to FILEDATA. Every constant
 * passes null for allowedTypes.
 */
package com.taldevia.datatype.util.checker;

import com.taldevia.datatype.DataType;
import com.taldevia.datatype.DataTypeCategory;
import com.taldevia.util.Util;

public enum CheckType
{
	NOTNULL,
	NULL,
	EQUALS(DataTypeCategory.except(DataTypeCategory.FILEDATA, DataTypeCategory.values()), null),
	NOTEQUALS(DataTypeCategory.except(DataTypeCategory.FILEDATA, DataTypeCategory.values()), null),
	LOWER(new DataTypeCategory[] { DataTypeCategory.NUMBER }, null),
	LOWER_OR_EQUALS(new DataTypeCategory[] { DataTypeCategory.NUMBER }, null),
	UPPER(new DataTypeCategory[] { DataTypeCategory.NUMBER }, null),
	UPPER_OR_EQUALS(new DataTypeCategory[] { DataTypeCategory.NUMBER }, null),
	NOTCONTAINS(new DataTypeCategory[] { DataTypeCategory.STRING, DataTypeCategory.NUMBER, DataTypeCategory.DATE }, null),
	CONTAINS(new DataTypeCategory[] { DataTypeCategory.STRING, DataTypeCategory.NUMBER, DataTypeCategory.DATE }, null),
	INTERVAL(new DataTypeCategory[] { DataTypeCategory.NUMBER, DataTypeCategory.DATE }, null);

	private final DataTypeCategory[] allowedTypeCategories;
	private final DataType[] allowedTypes;

	private CheckType()
	{
		allowedTypeCategories = null;
		allowedTypes = null;
	}

	private CheckType(DataTypeCategory[] anAllowedTypeCategories, DataType[] anAllowedTypes)
	{
		allowedTypeCategories = anAllowedTypeCategories;
		allowedTypes = anAllowedTypes;
	}

	public DataTypeCategory[] getAllowedTypeCategories()
	{
		return allowedTypeCategories;
	}

	public DataType[] getAllowedTypes()
	{
		return allowedTypes;
	}

	public boolean isAllowedType(DataType aType)
	{
    // && binds tighter than ||, so a type fails if its category is outside a non-null category
    // list or the type itself is outside a non-null type list. For example, a NUMBER type passes
    // LOWER because allowedTypes is null.
    if (allowedTypeCategories != null && !Util.paramContained(aType.getCategory(), allowedTypeCategories) || allowedTypes != null && !Util.paramContained(aType, allowedTypes))
		{
			return false;
		}

		return true;
	}
}
