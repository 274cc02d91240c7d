/*
 * Turns filter and sort inputs into Querydsl predicates and Spring Data Sort objects for an entity
 * class, leaving the building to EcomPredicatesBuilder and EcomSortBuilder. Missing input is
 * handled differently by each: both getPredicate overloads fall back to an empty BooleanBuilder,
 * while getSort returns null.
 */
package com.renvazo.feed.util;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;
import com.renvazo.core.qdsl.filter.EcomFilters;
import com.renvazo.core.qdsl.filter.EcomPredicatesBuilder;
import com.renvazo.core.qdsl.sort.EcomSortBuilder;
import com.renvazo.core.qdsl.sort.EcomSorts;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Sort;

public final class PredicateUtil {
	
	private static final String CONST_METHOD_GET_PREDICATE = "getPredicate";
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PredicateUtil.class);
	
	/**
	 * Throwing here blocks instantiation even through reflection, since the class is meant to be
	 * used only through its static methods.
	 */
	private PredicateUtil() {
	     LOGGER.debug("### {} {} ###", "PredicateUtil", "Exception");
	     throw new IllegalStateException("Utility class");		
	}
	
	public static Predicate getPredicate (Class<?> entityClazz, EcomFilters filters) {
		LOGGER.debug("### {} {} ###", CONST_METHOD_GET_PREDICATE, "Entered" );
		// When filters is null, callers get this empty builder, a non-null Predicate that carries
		// no condition.
		Predicate predicate = new BooleanBuilder();
		if (null != filters) {
			predicate = new EcomPredicatesBuilder().entity(entityClazz).criteria(filters).build();
		} 
		LOGGER.debug("### {} {} ###", CONST_METHOD_GET_PREDICATE, "Exit" );
		return predicate;
	}
	
	
	public static Predicate getPredicate (Class<?> entityClazz, String expression) {
		LOGGER.debug("### {} {} ###", CONST_METHOD_GET_PREDICATE, "Entered" );
		Predicate predicate = new BooleanBuilder();
		if (null != expression) {
			// This overload takes the filter as one expression string passed to build, not as a
			// criteria object.
			predicate = new EcomPredicatesBuilder().entity(entityClazz).build(expression);
		}
		LOGGER.debug("### {} {} ###", CONST_METHOD_GET_PREDICATE, "Exit" );
		return predicate;
	}
	
	public static Sort getSort (Class<?> entityClazz, EcomSorts ecomSort) {
		LOGGER.debug("### {} {} ###", "getSort", "Entered" );
		// Stays null when ecomSort is null, so callers must cope with a null Sort.
		Sort sort = null;
		if (null != ecomSort) {
			sort = new EcomSortBuilder().entity(entityClazz).criteria(ecomSort).build();
		}
		LOGGER.debug("### {} {} ###", "getSort", "Exit" );
		return sort;
	}
	

}
