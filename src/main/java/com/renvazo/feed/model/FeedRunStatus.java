/*
 * Seven states a feed run can report, from LAUNCHING to UNKNOWN.
 */
package com.renvazo.feed.model;

public enum FeedRunStatus {
	LAUNCHING,
	RUNNING,
	CANCELLED,
	COMPLETE,
	FAILED,
	ERROR,
	UNKNOWN
}
