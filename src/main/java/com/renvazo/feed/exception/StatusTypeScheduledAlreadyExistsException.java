/*
 * Conflict error (HTTP 409) using the STATUS_TYPE_SCHEDULED_ALREADY_EXISTS schedule code, carrying
 * the given id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.ScheduleResponseCode;

import org.springframework.http.HttpStatus;

public class StatusTypeScheduledAlreadyExistsException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	public StatusTypeScheduledAlreadyExistsException(String id) {
		super(ScheduleResponseCode.STATUS_TYPE_SCHEDULED_ALREADY_EXISTS.getCode(), null, null, HttpStatus.CONFLICT.value(), id);
	}
}
