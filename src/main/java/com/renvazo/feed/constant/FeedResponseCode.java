/*
 * Feed response codes: the exists, exists-for-job and not-found codes are merged from service,
 * entity, operation and error parts, and the rest are validation message keys.
 */
package com.renvazo.feed.constant;

import com.renvazo.core.util.StringUtil;

public enum FeedResponseCode {

	/**
	 * Declared first because later constants read it while initializing; its "FD" matches the
	 * service code, so both lead parts are equal.
	 */
	ENTITY_FEED("FD"),
	FEED_ALREADY_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEED.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_ALREADY_EXISTS.getCode())),
	/**
	 * Merges "FD", "FD", "000" and "0005" in that order.
	 */
	FEED_ALREADY_EXISTS_FOR_JOB(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEED.getCode(), 
			ResponseCode.OPERATION_COMMON.getCode(),ResponseCode.ERROR_ALREADY_EXISTS_FOR_JOB.getCode())),
	FEED_NOT_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEED.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_NOT_FOUND.getCode())),
	ERROR_FEED_ID_REQUIRED("validation.feed.id.required"),
	ERROR_FEED_JOBINFO_REQUIRED("validation.feed.jobinfo.required"),
	ERROR_FEED_JOBINFO_JOBID_REQUIRED("validation.feed.jobinfo.jobid.required"),
	ERROR_FEED_JOBINFO_JOBPATH_REQUIRED("validation.feed.jobinfo.jobpath.required"),
	ERROR_SERVICE_TYPE_REQUIRED("validation.service.type.required"),
	ERROR_SERVICE_CONFIGS_REQUIRED("validation.service.configs.required");

	private FeedResponseCode (String code) { this.code = code; }
	private String code;
	public String getCode() { return code; };
}
