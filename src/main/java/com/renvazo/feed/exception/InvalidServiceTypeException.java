/*
 * Not-found error (HTTP 404) for a service type, using the feed-job INVALID_SERVICE_TYPE code and
 * carrying the given type.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.FeedJobResponseCode;

import org.springframework.http.HttpStatus;

public class InvalidServiceTypeException extends ECommerceException{

	private static final long serialVersionUID = 1L;

	public InvalidServiceTypeException(String serviceType) {
		super(FeedJobResponseCode.INVALID_SERVICE_TYPE.getCode(), null,null, HttpStatus.NOT_FOUND.value(), serviceType);
	}
}
