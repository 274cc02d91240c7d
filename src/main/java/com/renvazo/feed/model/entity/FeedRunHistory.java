/*
 * Records one run of a feed in the MongoDB "feedrunhistory" collection and links it by id strings
 * to its feed, job, schedule, collection and business. A run carries a status, a schedule status,
 * start and end times and a free-form summary document, plus the audit fields from FeedAuditEntry.
 * Setters return this, so a record can be filled in one chain and updated as the run goes on.
 * QFeedRunHistory mirrors each of these fields for Querydsl filters such as status or time range.
 */
package com.renvazo.feed.model.entity;

import com.mongodb.BasicDBObject;
import com.querydsl.core.annotations.Config;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.ScheduleStatus;

import java.time.LocalDateTime;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.format.annotation.DateTimeFormat;

@Document(collection = "feedrunhistory")
@Config(defaultVariableName = "feedrunhistory")
public class FeedRunHistory extends FeedAuditEntry {

	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data maps the field named id to the document's _id by convention; runRequestId,
	 * feedId and jobId are ordinary stored fields.
	 */
	@Id
	private String id;
	@Field("runRequestId")
	private String runRequestId;
	/**
	 * Kept as plain text; this class neither reads nor builds the value.
	 */
	@Field("stickyCookie")
	private String stickyCookie;
	@Field("collectionId")
	private String collectionId;
	/**
	 * It is a primitive long, so a missing key reads back as 0.
	 */
	@Field("businessId")
	private long businessId;
	@Field("feedId")
	private String feedId;
	@Field("jobId")
	private String jobId;

	@Field("scheduleId")
	private String scheduleId;
	/**
	 * Stored as the FeedRunStatus constant's name, so renaming a constant breaks reading of
	 * existing records.
	 */
	@Enumerated(EnumType.STRING)
	@Field("status")
	private FeedRunStatus status;
	/**
	 * A BasicDBObject is a key/value map, so the summary is stored as a nested document whose
	 * shape this class does not fix. The getter returns the live object.
	 */
	@Field("summary")
	private BasicDBObject summary;
	@Field("serviceType")
	private String serviceType;

	/**
	 * Tracked apart from status and stored as the ScheduleStatus constant's name.
	 */
	@Enumerated(EnumType.STRING)
	@Field("scheduleStatus")
	private ScheduleStatus scheduleStatus;

	@Field("startTime")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime startTime;

	/**
	 * Stays null until it is set; nothing here checks that startTime comes before endTime.
	 */
	@Field("endTime")
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime endTime;

	public String getId() {
		return id;
	}

	public String getRunRequestId() {
		return runRequestId;
	}

	public String getStickyCookie() {
		return stickyCookie;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getJobId() {
		return jobId;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public FeedRunStatus getStatus() {
		return status;
	}

	public BasicDBObject getSummary() {
		return summary;
	}

	public String getServiceType() {
		return serviceType;
	}

	public ScheduleStatus getScheduleStatus() {
		return scheduleStatus;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public FeedRunHistory setId(String id) {
		this.id = id;
		return this;
	}

	public FeedRunHistory setRunRequestId(String runRequestId) {
		this.runRequestId = runRequestId;
		return this;
	}

	public FeedRunHistory setStickyCookie(String stickyCookie) {
		this.stickyCookie = stickyCookie;
		return this;
	}

	public FeedRunHistory setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public FeedRunHistory setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public FeedRunHistory setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedRunHistory setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public FeedRunHistory setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public FeedRunHistory setStatus(FeedRunStatus status) {
		this.status = status;
		return this;
	}

	public FeedRunHistory setSummary(BasicDBObject summary) {
		this.summary = summary;
		return this;
	}

	public FeedRunHistory setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public FeedRunHistory setScheduleStatus(ScheduleStatus scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
		return this;
	}

	public FeedRunHistory setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}

	public FeedRunHistory setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

}
