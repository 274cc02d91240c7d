package com.renvazo.core.qdsl.sort;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Sort;

/**
 * Sort criteria: the fields to sort by, in order, each with its direction.
 */
public class EcomSorts {

	private final List<Sort.Order> orders = new ArrayList<>();

	public List<Sort.Order> getOrders() {
		return orders;
	}

	public EcomSorts add(String field, Sort.Direction direction) {
		// Orders keep the order they were added in, the first added sorting first.
		orders.add(new Sort.Order(direction, field));
		return this;
	}
}
