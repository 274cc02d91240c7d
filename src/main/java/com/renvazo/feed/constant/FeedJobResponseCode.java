/*
 * Feed-job response codes: the exists, not-found and invalid-service-type codes are merged from
 * service, entity, operation and error parts, and the remaining codes are validation message keys.
 */
package com.renvazo.feed.constant;

import com.renvazo.core.util.StringUtil;

public enum FeedJobResponseCode {

	/**
	 * Must stay above its users: the later constants read its code during initialization, and a
	 * forward reference by simple name would not compile.
	 */
	ENTITY_FEEDJOB("FJ"),
	/**
	 * Passes "FD", "FJ", "000" and "0001" to mergeStrings in that order.
	 */
	FEEDJOB_ALREADY_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDJOB.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_ALREADY_EXISTS.getCode())),
	FEEDJOB_ALREADY_EXISTS_FOR_COLLECTION(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDJOB.getCode(), 
			ResponseCode.OPERATION_COMMON.getCode(),ResponseCode.ERROR_ALREADY_EXISTS_FOR_COLLECTION.getCode())),
	FEEDJOB_NOT_EXISTS(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDJOB.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_NOT_FOUND.getCode())),
	ERROR_JOB_ID_REQUIRED("validation.job.id.required"),
	ERROR_SERVICE_TYPE_REQUIRED("validation.service.type.required"),
	INVALID_SERVICE_TYPE(StringUtil.mergeStrings(ResponseCode.SERVICE_FEED.getCode(),ENTITY_FEEDJOB.getCode(),
			ResponseCode.OPERATION_COMMON.getCode(), ResponseCode.ERROR_INVALID_SERVICE_TYPE.getCode())),
	ERROR_STATUS_REQUIRED("validation.status.required");
	private FeedJobResponseCode (String code) { this.code = code; }
	private String code;
	public String getCode() { return code; };
}
