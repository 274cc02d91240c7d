/*
 * Not-found error (HTTP 404) for a feed, carrying the FEED_NOT_EXISTS code and the requested id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedResponseCode;

import org.springframework.http.HttpStatus;

public class FeedNotFoundException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	public FeedNotFoundException(String id) {
		super(FeedResponseCode.FEED_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(), id);
	}
}
