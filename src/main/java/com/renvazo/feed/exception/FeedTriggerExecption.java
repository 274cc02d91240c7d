/*
 * Conflict error (HTTP 409) for schedule trigger failures, built from a free-text message instead
 * of an id.
 */
package com.renvazo.feed.exception;

import com.renvazo.core.ECommerceException;
import com.renvazo.feed.constant.ScheduleResponseCode;

import org.springframework.http.HttpStatus;

public class FeedTriggerExecption extends ECommerceException {

	private static final long serialVersionUID = 1L;
	/**
	 * All six codes share one value, so code that compares an error against one of them also
	 * matches the others.
	 */
	public static final String ERR_UNKNOWN = "1";
	public static final String ERR_FEED_NOT_ASSOCOATED = "1";
	public static final String ERR_FEEDJOB_NOT_ASSOCOATED = "1";
	public static final String ERR_SCHEDULE_NOT_ASSOCOATED = "1";
	public static final String ERR_FEED_ALREADY_RUNNING = "1";
	public static final String ERR_FEED_NOT_RUNNING = "1";

	/**
	 * The message goes in as the second argument to ECommerceException, and no id is passed.
	 */
	public FeedTriggerExecption(String errorMessage) {
		super(ScheduleResponseCode.SCHEDULE_TRIGGER_EXECPTION.getCode(), errorMessage, null,
				HttpStatus.CONFLICT.value());
	}

}
