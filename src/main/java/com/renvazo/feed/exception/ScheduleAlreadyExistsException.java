/*
 * Conflict error (HTTP 409) for a schedule that already exists, carrying the
 * SCHEDULE_ALREADY_EXISTS code and the id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.ScheduleResponseCode;

import org.springframework.http.HttpStatus;

public class ScheduleAlreadyExistsException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	public ScheduleAlreadyExistsException(String id) {
		super(ScheduleResponseCode.SCHEDULE_ALREADY_EXISTS.getCode(), null, null, HttpStatus.CONFLICT.value(), id);
	}
	
}
