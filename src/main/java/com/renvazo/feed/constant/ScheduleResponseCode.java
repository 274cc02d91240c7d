/*
 * Schedule response codes: the exists, status-already-scheduled, not-found and trigger-failure
 * codes are merged from service, entity, operation and error parts; the rest are validation
 * message keys.
 */
package com.renvazo.feed.constant;

import com.renvazo.core.util.StringUtil;

public enum ScheduleResponseCode {
	/**
	 * Declared first because the merged constants read its "SH" code while initializing.
	 */
	ENTITY_SCHEDULE("SH"),
	SCHEDULE_ALREADY_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_SCHEDULE.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_ALREADY_EXISTS.getCode())),
	STATUS_TYPE_SCHEDULED_ALREADY_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_SCHEDULE.getCode(), 
			ResponseCode.OPERATION_COMMON.getCode(),ResponseCode.ERROR_STATUS_TYPE_SCHEDULED_ALREADY_EXISTS.getCode())),
	SCHEDULE_NOT_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_SCHEDULE.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_NOT_FOUND.getCode())),
	/**
	 * Uses the catch-all ERROR_UNKNOWN part, so the merge gets "FD", "SH", "000" and "9999".
	 */
	SCHEDULE_TRIGGER_EXECPTION(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_SCHEDULE.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_UNKNOWN.getCode())),
	ERROR_SCHEDULE_ID_REQUIRED("validation.schedule.id.required"),
	ERROR_STATUS_REQUIRED("validation.status.required"), ERROR_INVALID_SCHEDULE("validation.invalid.schedule"),
	/**
	 * These are the same message keys as the run-history start and end time codes, so a lookup by
	 * key yields the same text for both.
	 */
	ERROR_SCHEDULE_STARTTIME_INVALID("validation.invalid.starttime"),
	ERROR_SCHEDULE_ENDTIME_INVALID("validation.invalid.endtime");
	
	
	
	private ScheduleResponseCode (String code) { this.code = code; }
	private String code;
	public String getCode() { return code; };
}
