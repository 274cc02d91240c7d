package com.renvazo.core.qdsl.sort;

/**
 * Sort criteria.
 */
public class EcomSorts {

}
