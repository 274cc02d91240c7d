/*
 * A single name/value pair held in a FeedJob's jobParams list; the value is always a string.
 * Setters return this, so a pair can be built in one expression.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.annotations.Config;

import java.io.Serializable;

@Config(defaultVariableName = "jobparam")
public class JobParam implements Serializable {

	private static final long serialVersionUID = 7829676640834699125L;

	private String name;

	private String stringValue;

	public String getName() {
		return name;
	}

	public String getStringValue() {
		return stringValue;
	}

	public JobParam setName(String name) {
		this.name = name;
		return this;
	}

	public JobParam setStringValue(String stringValue) {
		this.stringValue = stringValue;
		return this;
	}

}
