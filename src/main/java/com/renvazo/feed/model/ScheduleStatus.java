/*
 * Three modes of a schedule: inactive, on demand, scheduled.
 */
package com.renvazo.feed.model;

public enum ScheduleStatus {
	INACTIVE,
	ONDEMAND,
	SCHEDULED
}
