package com.renvazo.core.util;

/**
 * String helpers shared by the services.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * Joins the given values in order, with no separator; a null value is written as "null".
	 */
	public static String mergeStrings(String... values) {
		// No values give an empty string. A null array throws NullPointerException in the loop.
		StringBuilder toRet = new StringBuilder();
		for (String value : values) {
			toRet.append(value);
		}
		return toRet.toString();
	}
}
