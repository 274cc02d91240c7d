/*
 * Not-found error (HTTP 404) for a feed job, carrying the FEEDJOB_NOT_EXISTS code and the
 * requested id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedJobResponseCode;

import org.springframework.http.HttpStatus;

public class FeedJobNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public FeedJobNotFoundException(String id) {
		super(FeedJobResponseCode.FEEDJOB_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(), id);
	}
}
