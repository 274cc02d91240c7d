/*
 * Conflict error (HTTP 409) for a feed job that already exists, carrying the job id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedJobResponseCode;

import org.springframework.http.HttpStatus;

public class FeedJobAlreadyExistsException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Uses the FEEDJOB_ALREADY_EXISTS code; the two-argument form lets a caller pass a different
	 * code.
	 */
	public FeedJobAlreadyExistsException(String id) {
		this(FeedJobResponseCode.FEEDJOB_ALREADY_EXISTS.getCode(), id);
	}

	public FeedJobAlreadyExistsException(String errorCode, String id) {
		super(errorCode, null, null, HttpStatus.CONFLICT.value(), id);
	}

}
