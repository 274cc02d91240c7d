/*
 * Not-found error (HTTP 404) for a schedule, carrying the SCHEDULE_NOT_EXISTS code and the
 * requested id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.ScheduleResponseCode;

import org.springframework.http.HttpStatus;

public class ScheduleNotFoundException extends ECommerceException {
	
	private static final long serialVersionUID = 1L;

	public ScheduleNotFoundException(String id) {
		super(ScheduleResponseCode.SCHEDULE_NOT_EXISTS.getCode(), null, null, HttpStatus.NOT_FOUND.value(), id);
	}
}
