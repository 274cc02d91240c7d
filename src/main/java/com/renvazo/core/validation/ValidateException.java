package com.renvazo.core.validation;

import com.renvazo.core.ECommerceException;

/**
 * A request that failed validation; the error code is the message key.
 */
public class ValidateException extends ECommerceException {
	private static final long serialVersionUID = 1L;

	public ValidateException(String errorCode) {
		// Only the error code is given; the two other arguments are null.
		super(errorCode, null, null);
	}
}
