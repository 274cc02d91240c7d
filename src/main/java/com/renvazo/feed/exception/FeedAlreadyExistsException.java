/*
 * Conflict error (HTTP 409) for a feed that already exists, carrying the feed id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedResponseCode;

import org.springframework.http.HttpStatus;

public class FeedAlreadyExistsException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Uses the FEED_ALREADY_EXISTS code; the two-argument form lets a caller supply another code.
	 */
	public FeedAlreadyExistsException(String id) {
		this(FeedResponseCode.FEED_ALREADY_EXISTS.getCode(), id);
	}

	public FeedAlreadyExistsException(String errorCode, String id) {
		super(errorCode, null, null, HttpStatus.CONFLICT.value(), id);
	}
}
