package com.renvazo.core.qdsl.sort;

import org.springframework.data.domain.Sort;

/**
 * Builds a Sort over an entity's fields from sort criteria.
 */
public class EcomSortBuilder {

	public EcomSortBuilder entity(Class<?> entityClass) {
		return this;
	}

	public EcomSortBuilder criteria(EcomSorts sorts) {
		return this;
	}

	public Sort build() {
		return Sort.unsorted();
	}
}
