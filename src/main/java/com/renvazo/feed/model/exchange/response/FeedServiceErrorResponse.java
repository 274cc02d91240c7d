/*
 * Error body of the feed service: the code and message inherited from ResponseModel, an int
 * status, and a list of Reason entries with per-item failure details. The two-argument constructor
 * fills code and message. Status and reasons are added afterwards through setters that return
 * this, so calls can chain as new FeedServiceErrorResponse(code,
 * message).setStatus(s).setReasons(list).
 */
package com.renvazo.feed.model.exchange.response;

import com.renvazo.core.ResponseModel;

import java.util.List;

@io.swagger.annotations.ApiModel(description = "This model contains the details about an error response, such as its status and reason.")
public class FeedServiceErrorResponse extends ResponseModel {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${FeedServiceErrorResponse.status.ApiModelProperty.value}", required = false, readOnly = true)
	private int status;

	@io.swagger.annotations.ApiModelProperty(value = "${FeedServiceErrorResponse.reason.ApiModelProperty.value}", required = false, readOnly = true)
	private List<Reason> reasons;

	public FeedServiceErrorResponse(String code, String message) {
		responseCode = code;
		responseMessage = message;
	}

	/**
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return reasons
	 */
	public List<Reason> getReasons() {
		return reasons;
	}

	/**
	 * @param status
	 * @return FeedServiceErrorResponse object which using builder pattern
	 */
	public FeedServiceErrorResponse setStatus(int status) {
		this.status = status;
		return this;
	}

	/**
	 * @param reasons
	 * @return FeedServiceErrorResponse object which using builder pattern
	 */
	public FeedServiceErrorResponse setReasons(List<Reason> reasons) {
		this.reasons = reasons;
		return this;
	}

	/**
	 * Sets nothing here, so status stays 0 and reasons stays null until their setters run.
	 */
	public FeedServiceErrorResponse() {

	}
}
