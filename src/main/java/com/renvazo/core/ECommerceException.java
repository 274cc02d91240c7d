package com.renvazo.core;

/**
 * Base of the service errors: an error code (a message key when no message is given), the HTTP
 * status to answer with and the parameters of the message.
 */
public class ECommerceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String errorCode;

	private final int httpStatusCode;

	/**
	 * Transient, so serializing the exception drops the parameters, and they come back as null.
	 */
	private final transient Object[] parameters;

	public ECommerceException(String errorCode, String message, Throwable cause) {
		// Without a status the error answers 500 and carries no message parameters.
		this(errorCode, message, cause, 500);
	}

	public ECommerceException(String errorCode, String message, Throwable cause, int httpStatus,
			Object... parameters) {
		super(message, cause);
		this.errorCode = errorCode;
		this.httpStatusCode = httpStatus;
		this.parameters = parameters;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public Object[] getParameters() {
		return parameters;
	}
}
