package com.renvazo.core;

import java.io.Serializable;

/**
 * Base of the answers that carry a code and a message.
 */
public class ResponseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so the answers that extend this class can set the code and the message.
	 */
	protected String responseCode;

	protected String responseMessage;

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}
}
