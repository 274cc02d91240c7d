/*
 * Holds one failure detail for FeedServiceErrorResponse's reasons list: an item, a code and a
 * message, all plain strings. The three-argument constructor is the only constructor here, so all
 * values are supplied together. Each value can later be replaced through its void setter. Nothing
 * checks the values, so any of them may be null.
 */
package com.renvazo.feed.model.exchange.response;

import java.io.Serializable;

@io.swagger.annotations.ApiModel(description = "This model contains the details of a failure response.")
public class Reason implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The Swagger descriptions for these three fields are placeholder keys rather than literal
	 * text.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${ITEM}", required = false, readOnly = true)
	private String item;

	@io.swagger.annotations.ApiModelProperty(value = "${CODE}", required = false, readOnly = true)
	private String code;

	@io.swagger.annotations.ApiModelProperty(value = "${MESSAGE}", required = false, readOnly = true)
	private String message;

	/**
	 * @return item
	 */
	public String getItem() {
		return item;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param item
	 */
	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public Reason(String item, String code, String message) {
		this.item = item;
		this.code = code;
		this.message = message;
	}
}
