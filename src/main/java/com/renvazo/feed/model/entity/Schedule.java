/*
 * Models one schedule stored in the MongoDB "schedule" collection, tying a business, collection,
 * feed and job together with timing, status, state and job parameters. Each field maps to a
 * document key of the same name, and the audit fields come from FeedAuditEntry. Setters return
 * this so a schedule can be built in one chained expression, and getters return the stored
 * references as they are, including the params list. The default variable name matches the static
 * QSchedule.schedule query root.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;

import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.format.annotation.DateTimeFormat;

@Document(collection = "schedule")
@Config(defaultVariableName = "schedule")
public class Schedule extends FeedAuditEntry {

	private static final long serialVersionUID = 1L;

	/**
	 * A null id lets the store assign one when the schedule is first inserted.
	 */
	@Id
	private ObjectId id;

	@Field("collectionId")
	private String collectionId;

	/**
	 * This is a primitive long, so an unset value reads back as 0, not null.
	 */
	@Field("businessId")
	private long businessId;

	@Field("scheduleId")
	private String scheduleId;

	@Field("feedId")
	private String feedId;

	@Field("jobId")
	private String jobId;

	@Field("name")
	private String name;

	@Field("description")
	private String description;

	/**
	 * The status is stored by constant name, so renaming a ScheduleStatus constant stops older
	 * documents from reading back into this field.
	 */
	@Enumerated(EnumType.STRING)
	@Field("status")
	private ScheduleStatus status;

	@Field("serviceType")
	private String serviceType;

	/**
	 * The state is stored by name as well, with the same renaming rule as status.
	 */
	@Enumerated(EnumType.STRING)
	@Field("state")
	private ScheduleState state;

	/**
	 * Unlike businessId, this is a boxed Integer, so null means no value was stored.
	 */
	@Field("repeatInterval")
	private Integer repeatInterval;

	@Field("maxRunTime")
	private Integer maxRunTime;

	/**
	 * The ISO date-time pattern governs how this value is bound from and printed to text in
	 * Spring.
	 */
	@Field("startTime")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime startTime;

	@Field("endTime")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime endTime;

	/**
	 * The params are stored as embedded JobParam entries, and setParams keeps the caller's list,
	 * so later changes to that list show up here.
	 */
	@Field("params")
	private List<JobParam> params;

	@Field("lastRunTime")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime lastRunTime;

	public Schedule() {}

	public ObjectId getId() {
		return id;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getJobId() {
		return jobId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ScheduleStatus getStatus() {
		return status;
	}

	public String getServiceType() {
		return serviceType;
	}

	public ScheduleState getState() {
		return state;
	}

	public Integer getRepeatInterval() {
		return repeatInterval;
	}

	public Integer getMaxRunTime() {
		return maxRunTime;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public List<JobParam> getParams() {
		return params;
	}

	public LocalDateTime getLastRunTime() {
		return lastRunTime;
	}

	/**
	 * Each setter assigns and returns this, for example new Schedule().setName(n).setState(s)
	 * yields the same instance with both fields set.
	 */
	public Schedule setId(ObjectId id) {
		this.id = id;
		return this;
	}

	public Schedule setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public Schedule setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public Schedule setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public Schedule setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public Schedule setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public Schedule setName(String name) {
		this.name = name;
		return this;
	}

	public Schedule setDescription(String description) {
		this.description = description;
		return this;
	}

	public Schedule setStatus(ScheduleStatus status) {
		this.status = status;
		return this;
	}

	public Schedule setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public Schedule setState(ScheduleState state) {
		this.state = state;
		return this;
	}

	public Schedule setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
		return this;
	}

	public Schedule setMaxRunTime(Integer maxRunTime) {
		this.maxRunTime = maxRunTime;
		return this;
	}

	public Schedule setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}

	public Schedule setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

	public Schedule setParams(List<JobParam> params) {
		this.params = params;
		return this;
	}

	public Schedule setLastRunTime(LocalDateTime lastRunTime) {
		this.lastRunTime = lastRunTime;
		return this;
	}

}
