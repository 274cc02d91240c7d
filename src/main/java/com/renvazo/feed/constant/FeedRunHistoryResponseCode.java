/*
 * Run-history response codes: the exists and not-found codes are merged from service, entity,
 * operation and error parts; the others are validation message keys.
 */
package com.renvazo.feed.constant;

import com.renvazo.core.util.StringUtil;

public enum FeedRunHistoryResponseCode {
	/**
	 * Must precede the merged constants, which read its "FH" code during initialization.
	 */
	ENTITY_FEEDHISTORY("FH"),
	FEEDRUNHISTORY_ALREADY_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDHISTORY.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_ALREADY_EXISTS.getCode())),
	/**
	 * Merges "FD", "FH", "000" and "0002" in that order.
	 */
	FEEDRUNHISTORY_NOT_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDHISTORY.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_NOT_FOUND.getCode())),
	ERROR_ID_REQUIRED("validation.id.required"),ERROR_RUN_REQUEST_ID_REQUIRED("validation.run.request.id.required"),
	ERROR_FEED_STARTTIME_INVALID("validation.invalid.starttime"),
	ERROR_FEED_ENDTIME_INVALID("validation.invalid.endtime");
	
	private FeedRunHistoryResponseCode (String code) { this.code = code; }
	private String code;
	public String getCode() { return code; };
}
