/*
 * Four execution states of a schedule: completed, running, waiting, killed.
 */
package com.renvazo.feed.model;

public enum ScheduleState {
	COMPLETED,
	RUNNING,
	WAITING,
	KILLED
}
