package com.renvazo.core.validation;

import java.io.Serializable;

/**
 * Base of the requests that a service processes.
 */
public class InputModel implements Serializable {
	/**
	 * Explicit id. Without it Java computes one that shifts whenever the class changes.
	 */
	private static final long serialVersionUID = 1L;
}
