/*
 * Base for per-type value checks. Subclasses supply the null, equality, containment, ordering and
 * compare rules, and this class derives negations, or-equals variants and inclusive interval tests
 * from them. The generic methods accept Object, cast to T and forward to the typed method, so
 * callers holding untyped values can run any check. The casts are unchecked here, so a value of
 * the wrong type fails inside the subclass method.
 */
package com.taldevia.datatype.util.checker;

public abstract class DataTypeChecker<T>
{
	/**
	 * Null when the no-argument constructor is used, as the array and collection checkers do
	 * implicitly.
	 */
	private final Class<? extends T> type;

	protected DataTypeChecker()
	{
		this.type = null;
	}

	protected DataTypeChecker(Class<? extends T> aType)
	{
		this.type = aType;
	}

	public Class<? extends T> getType()
	{
		return type;
	}

	public boolean genericEquals(Object aValue1, Object aValue2) throws Exception
	{
		return isEquals((T)aValue1, (T)aValue2);
	}

	public boolean genericIsNotEquals(Object aValue1, Object aValue2) throws Exception
	{
		return isNotEquals((T)aValue1, (T)aValue2);
	}

	public boolean genericContains(Object aValue, String aCheckValue) throws Exception
	{
		return contains((T)aValue, aCheckValue);
	}

	public boolean genericIsUpper(Object aValue, Object aCheckValue) throws Exception
	{
		return isUpper((T)aValue, (T)aCheckValue);
	}

	public boolean genericIsUpperOrEquals(Object aValue, Object aCheckValue) throws Exception
	{
		return isUpperOrEquals((T)aValue, (T)aCheckValue);
	}

	public boolean genericIsLower(Object aValue, Object aCheckValue) throws Exception
	{
		return isLower((T)aValue, (T)aCheckValue);
	}

	public boolean genericIsLowerOrEquals(Object aValue, Object aCheckValue) throws Exception
	{
		return isLowerOrEquals((T)aValue, (T)aCheckValue);
	}

	public boolean genericNotContains(Object aValue, String aCheckValue) throws Exception
	{
		return notContains((T)aValue, aCheckValue);
	}

	public boolean genericIsNotNull(Object aValue) throws Exception
	{
		return isNotNull((T)aValue);
	}

	public boolean genericIsNull(Object aValue) throws Exception
	{
		return isNull((T)aValue);
	}

	public int genericCompare(Object aValue1, Object aValue2) throws Exception
	{
		return compare((T)aValue1, (T)aValue2);
	}

	public boolean isNotNull(T aValue) throws Exception
	{
		return !isNull(aValue);
	}

	public boolean isNotEquals(T aValue, T aCheckValue) throws Exception
	{
		return !isEquals(aValue, aCheckValue);
	}

	public boolean notContains(T aValue, String aCheckValue) throws Exception
	{
		return !contains(aValue, aCheckValue);
	}

	public boolean isInInterval(T aValue, T aMin, T aMax) throws Exception
	{
    // Both bounds are inclusive. For 5 with min 1 and max 5, isUpperOrEquals(5,1) is true through
    // isUpper and isLowerOrEquals(5,5) is true through isEquals.
    if (isUpperOrEquals(aValue, aMin) && isLowerOrEquals(aValue, aMax))
		{
			return true;
		}
		return false;
	}

	public boolean isUpperOrEquals(T aValue, T aCheckValue) throws Exception
	{
    // Equality is tested first, so isUpper runs only for unequal values; checkers whose isUpper
    // throws still return true for equal inputs.
    if (!isEquals(aValue, aCheckValue) && !isUpper(aValue, aCheckValue))
		{
			return false;
		}

		return true;
	}

	public boolean isLowerOrEquals(T aValue, T aCheckValue) throws Exception
	{
    // Same order as above: isLower is reached only when the values are not equal.
    if (!isEquals(aValue, aCheckValue) && !isLower(aValue, aCheckValue))
		{
			return false;
		}

		return true;
	}

	public abstract boolean isNull(T aValue) throws Exception;

	public abstract boolean isEquals(T aValue1, T aValue2) throws Exception;

	public abstract boolean contains(T aValue, String aCheckValue) throws Exception;

	public abstract boolean isUpper(T aValue, T aCheckValue) throws Exception;

	public abstract boolean isLower(T aValue, T aCheckValue) throws Exception;

	/**
	 * Kept apart from isUpper and isLower, so types without a natural order, such as emails, can
	 * still be sorted by text.
	 */
	public abstract int compare(T aValue1, T aValue2) throws Exception;
}
