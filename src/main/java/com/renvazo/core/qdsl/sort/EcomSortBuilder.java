package com.renvazo.core.qdsl.sort;

import com.renvazo.core.qdsl.filter.EcomFilters;

import org.springframework.data.domain.Sort;

/**
 * Builds a Sort over an entity's fields from sort criteria; a field that the entity lacks raises
 * ValidateException.
 */
public class EcomSortBuilder {

	private Class<?> entityClass;

	private EcomSorts sorts;

	public EcomSortBuilder entity(Class<?> entityClass) {
		this.entityClass = entityClass;
		return this;
	}

	public EcomSortBuilder criteria(EcomSorts sorts) {
		this.sorts = sorts;
		return this;
	}

	public Sort build() {
		// Only checks that each field exists on the entity; the orders pass through unchanged, and
		// a missing field throws before any Sort is made.
		sorts.getOrders().forEach(order -> EcomFilters.fieldTypes(entityClass, order.getProperty()));
		return Sort.by(sorts.getOrders());
	}
}
