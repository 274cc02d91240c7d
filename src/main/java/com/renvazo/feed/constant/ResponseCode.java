/*
 * Parts for the feed service's response codes: service, entity and operation codes, and four-digit
 * outcome codes that the entity enums merge. It also holds validation message keys and a reason
 * suffix.
 */
package com.renvazo.feed.constant;

public enum ResponseCode {

	REASON_SUFFIX("-REASON"),
	SERVICE_FEED("FD"),
	ENTITY_COMMON("EE"),
	OPERATION_COMMON("000"),
	/**
	 * Four digits like the error codes, while OPERATION_COMMON has three.
	 */
	SUCCESS_CODE("0000"), 
	ERROR_ALREADY_EXISTS("0001"),
	ERROR_NOT_FOUND("0002"),
	ERROR_VALIDATION("0003"),
	ERROR_NOT_FOUND_FOR_SEARCH("0004"),
	ERROR_ALREADY_EXISTS_FOR_JOB("0005"),
	ERROR_ALREADY_EXISTS_FOR_COLLECTION("0006"),
	ERROR_STATUS_TYPE_SCHEDULED_ALREADY_EXISTS("0007"),
	ERROR_INVALID_SERVICE_TYPE("0008"), 
	ERROR_UNKNOWN("9999"),
	ERROR_INVALID_PAGE_SIZE("invalid.pagesize"),
	ERROR_AUTH_REQUIRED("validation.auth.required"),
	ERROR_COLLECTION_ID_REQUIRED("validation.collection.id.required"),
	ERROR_INVALID_PAGINATION("validation.invalid.pagination"),
	ERROR_PARAM_NOT_ALLOWED_FILTER("validation.feed.param.not.allowed.filter"),
	
	/**
	 * Letter operation codes; the merged codes in the entity enums use OPERATION_COMMON rather
	 * than these.
	 */
	OPERATION_CREATE("C"),
	OPERATION_FIND("R"),
	OPERATION_UPDATE("U"), 
	OPERATION_DELETE("D"), 
	OPERATION_PATCH("P");


	private ResponseCode (String code) { this.code = code; }
	private String code;
	public String getCode() { return code; };
}
