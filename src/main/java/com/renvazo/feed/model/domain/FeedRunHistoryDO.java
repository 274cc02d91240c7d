/*
 * Holds one feed run history record as a mutable object with fluent setters, and converts it to
 * and from the FeedRunHistory entity. fromEntity copies the entity's values into this instance and
 * returns it. toEntity builds a new entity from this instance's values and stamps its update time
 * with the current clock. The filters, page, size and deleted fields take part in neither
 * conversion, so they hold only what callers set directly. Every setter returns this, which lets
 * both conversions chain their calls.
 */
package com.renvazo.feed.model.domain;

import com.mongodb.BasicDBObject;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.entity.FeedRunHistory;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

public class FeedRunHistoryDO {

	private String id;
	private String runRequestId;
	private String stickyCookie;
	private String collectionId;
	/**
	 * A primitive, so it reads 0 rather than null when never set, and toEntity passes that 0 to
	 * the entity.
	 */
	private long businessId;
	private String feedId;
	private String jobId;	
	private String scheduleId;
	private String filters;
	private FeedRunStatus status;
	/**
	 * This class stores and returns the BasicDBObject reference it is given without copying it.
	 */
	private BasicDBObject summary;	
	
	/**
	 * The ISO date-time format lets Spring bind text such as yyyy-MM-dd'T'HH:mm:ss into these
	 * LocalDateTime fields; it has no effect on the entity conversions.
	 */
	@DateTimeFormat(iso = ISO.DATE_TIME)
    protected LocalDateTime startTime;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	protected LocalDateTime endTime;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime createdOn;
	private long createdBy;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime updatedOn;
	private long updatedBy;
	/**
	 * page, size and deleted, like filters, are set only through their own setters and are not
	 * copied by fromEntity or toEntity.
	 */
	private int page;
	private int size;
	private boolean deleted;	
	private String serviceType;
	private ScheduleStatus scheduleStatus;
	
	/**
	 * Copies every entity-backed field into this instance and returns this, so an object that
	 * already holds filters, page, size or deleted keeps those values. A null argument throws
	 * NullPointerException at the first getter.
	 */
	public FeedRunHistoryDO fromEntity(FeedRunHistory feedRunHistory) {
		return this.setId(feedRunHistory.getId()).
				setRunRequestId(feedRunHistory.getRunRequestId()).
				setStickyCookie(feedRunHistory.getStickyCookie()).	
				setBusinessId(feedRunHistory.getBusinessId()).
				setCollectionId(feedRunHistory.getCollectionId()).
				setFeedId(feedRunHistory.getFeedId()).
				setJobId(feedRunHistory.getJobId()).
				setScheduleId(feedRunHistory.getScheduleId()).					
				setSummary(feedRunHistory.getSummary()).				
				setStatus(feedRunHistory.getStatus()).
				setStartTime(feedRunHistory.getStartTime()).
				setEndTime(feedRunHistory.getEndTime()).
				setCreatedOn(feedRunHistory.getCreatedOn()).
				setCreatedBy(feedRunHistory.getCreatedBy()).
				setUpdatedOn(feedRunHistory.getUpdatedOn()).
				setUpdatedBy(feedRunHistory.getUpdatedBy()).
				setScheduleStatus(feedRunHistory.getScheduleStatus()).
				setServiceType(feedRunHistory.getServiceType());		
	}
	
	/**
	 * Builds a new FeedRunHistory on each call: one chain copies the run identifiers, summary,
	 * status and run window, then the audit fields, service type and schedule status are set one
	 * by one.
	 */
	public FeedRunHistory toEntity() {	
		FeedRunHistory toRet = new FeedRunHistory().
				setRunRequestId(this.getRunRequestId()).
				setId(this.id).
				setStickyCookie(this.getStickyCookie()).
				setBusinessId(this.getBusinessId()).
				setCollectionId(this.getCollectionId()).
				setFeedId(this.getFeedId()).
				setJobId(this.getJobId()).
				setScheduleId(this.getScheduleId()).				
				setSummary(this.getSummary()).				
				setStatus(this.getStatus()).
				setStartTime(this.getStartTime()).
				setEndTime(this.getEndTime());
		toRet.setCreatedOn(this.getCreatedOn());
		toRet.setCreatedBy(this.getCreatedBy());
		// The update time comes from LocalDateTime.now() in the system default zone, not from this
		// object's updatedOn, so the entity always carries the moment of conversion; two calls a
		// second apart give timestamps a second apart.
		toRet.setUpdatedOn(LocalDateTime.now());
		toRet.setUpdatedBy(this.getUpdatedBy());
		toRet.setServiceType(this.serviceType);
		toRet.setScheduleStatus(this.scheduleStatus);
		return toRet;

	}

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

	public String getFilters() {
		return filters;
	}

	public FeedRunStatus getStatus() {
		return status;
	}

	public BasicDBObject getSummary() {
		return summary;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public LocalDateTime getCreatedOn() {
		return createdOn;
	}

	public long getCreatedBy() {
		return createdBy;
	}

	public LocalDateTime getUpdatedOn() {
		return updatedOn;
	}

	public long getUpdatedBy() {
		return updatedBy;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public String getServiceType() {
		return serviceType;
	}

	public ScheduleStatus getScheduleStatus() {
		return scheduleStatus;
	}

	/**
	 * Each setter assigns its field and returns this, which is what lets fromEntity chain all its
	 * calls into one expression.
	 */
	public FeedRunHistoryDO setId(String id) {
		this.id = id;
		return this;
	}

	public FeedRunHistoryDO setRunRequestId(String runRequestId) {
		this.runRequestId = runRequestId;
		return this;
	}

	public FeedRunHistoryDO setStickyCookie(String stickyCookie) {
		this.stickyCookie = stickyCookie;
		return this;
	}

	public FeedRunHistoryDO setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public FeedRunHistoryDO setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public FeedRunHistoryDO setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedRunHistoryDO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public FeedRunHistoryDO setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public FeedRunHistoryDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public FeedRunHistoryDO setStatus(FeedRunStatus status) {
		this.status = status;
		return this;
	}

	public FeedRunHistoryDO setSummary(BasicDBObject summary) {
		this.summary = summary;
		return this;
	}

	public FeedRunHistoryDO setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}
	
	public FeedRunHistoryDO setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

	public FeedRunHistoryDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public FeedRunHistoryDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public FeedRunHistoryDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public FeedRunHistoryDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public FeedRunHistoryDO setPage(int page) {
		this.page = page;
		return this;
	}

	public FeedRunHistoryDO setSize(int size) {
		this.size = size;
		return this;
	}

	public FeedRunHistoryDO setDeleted(boolean deleted) {
		this.deleted = deleted;
		return this;
	}

	public FeedRunHistoryDO setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public FeedRunHistoryDO setScheduleStatus(ScheduleStatus scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
		return this;
	}	
	
}
