package com.renvazo.core.qdsl.filter;

/**
 * The parsed criteria of a filters expression.
 */
public class EcomFilters {

}
