package com.renvazo.core.qdsl.filter;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Predicate;

/**
 * Builds a Querydsl predicate over an entity's fields from filter criteria.
 */
public class EcomPredicatesBuilder {

	public EcomPredicatesBuilder entity(Class<?> entityClass) {
		return this;
	}

	public EcomPredicatesBuilder criteria(EcomFilters filters) {
		return this;
	}

	public Predicate build() {
		return new BooleanBuilder();
	}

	public Predicate build(String expression) {
		return new BooleanBuilder();
	}
}
