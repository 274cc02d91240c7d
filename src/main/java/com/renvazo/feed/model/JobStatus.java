/*
 * Two-value active or inactive state held by FeedJobDO.status.
 */
package com.renvazo.feed.model;

public enum JobStatus {
	INACTIVE,
	ACTIVE
}
