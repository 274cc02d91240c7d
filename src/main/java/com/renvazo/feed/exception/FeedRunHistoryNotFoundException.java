/*
 * Not-found error (HTTP 404) for a feed run history record, with the FEEDRUNHISTORY_NOT_EXISTS
 * code and the id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedRunHistoryResponseCode;

import org.springframework.http.HttpStatus;

public class FeedRunHistoryNotFoundException extends ECommerceException {

	private static final long serialVersionUID = 1L;

	public FeedRunHistoryNotFoundException(String id) {
		super(FeedRunHistoryResponseCode.FEEDRUNHISTORY_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(),
				id);
	}
}
