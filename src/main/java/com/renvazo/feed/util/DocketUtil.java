/*
 * Builds springfox request-handler selectors that match a base package plus any packages named in
 * a comma-separated string. The entry method starts from the base-package selector and, when extra
 * packages are given, ORs in one selector for each entry that splitCommaSepratedString produces.
 */
package com.renvazo.feed.util;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Arrays;
import java.util.List;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.RequestHandlerSelectors;

public final class DocketUtil {
	
	/**
	 * Matches a comma with any whitespace on either side, so entries come out without surrounding
	 * spaces.
	 */
	private static final String COMMA_DELIMITER_REGEX = "\\s*,\\s*";
	
	private DocketUtil() {     }
    
    /**
     * Chains one Predicates.or per listed package, so a handler matches if it falls under the
     * incoming selection or any listed package. A null or blank string returns the predicate
     * unchanged.
     */
    public static Predicate<RequestHandler> getAdditionalPackagesPredicates(Predicate<RequestHandler> packagePredicates, String additionalPackages) {
    	List<String> additionalPackagesList = splitCommaSepratedString(additionalPackages);
    	if(additionalPackagesList != null && !additionalPackagesList.isEmpty()) {
    		for(String additionalPackage: additionalPackagesList) {
    			packagePredicates = Predicates.or(packagePredicates, RequestHandlerSelectors.basePackage(additionalPackage));
    		}
    	}
    	return packagePredicates;
    }
    /**
     * Returns null rather than an empty list for null or blank input. Otherwise the input is
     * trimmed and split, so " a.b , c.d " becomes [a.b, c.d] in a fixed-size list.
     */
    public static List<String> splitCommaSepratedString(String commaSepratedString) {
    	List<String> toRet = null;
    	if(commaSepratedString != null && !commaSepratedString.trim().isEmpty()) {
    		toRet = Arrays.asList(commaSepratedString.trim().split(COMMA_DELIMITER_REGEX));
    	}
    	return toRet;
    }
    public static  Predicate<RequestHandler> getPredicateForBasePackageAndAdditionalPackages(String basePackage, String additionalPackages) {
		Predicate<RequestHandler> packagePredicates = RequestHandlerSelectors.basePackage(basePackage);
		// Only null and "" skip the helper. An all-space string still goes in, where splitting
		// yields null and the base selector is kept.
		if(additionalPackages != null && !additionalPackages.isEmpty()) {
			packagePredicates = getAdditionalPackagesPredicates(packagePredicates, additionalPackages);
		}
		return packagePredicates;
	}
}
