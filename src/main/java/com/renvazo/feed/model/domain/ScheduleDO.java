/*
 * Holds one job schedule as a mutable object, converts it to and from the Schedule entity, and
 * decides from a caller-supplied time whether it should run or has run too long. fromEntity fills
 * this instance, turning the entity's ObjectId into a hex string and mapping parameters through
 * JobParamDO. toEntity builds a new entity, generating an ObjectId when no id is set and stamping
 * the update time from the clock. isTimeToRun combines status, state, lastRunTime, repeatInterval
 * and the start/end window, while isLongRunning compares elapsed seconds with maxRunTime.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.entity.Schedule;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.bson.types.ObjectId;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;

public class ScheduleDO {

	private String id;
	private String collectionId;
	private long businessId;
	private String feedId;
	private String jobId;	
	private String scheduleId;
	private String filters;
	
	private String name;
	private String description;
	private ScheduleStatus status;
	private ScheduleState state;
	/**
	 * Both are seconds: isTimeToRun adds repeatInterval with plusSeconds, and isLongRunning
	 * compares maxRunTime with whole elapsed seconds. As Integer objects, either may be null.
	 */
	private Integer repeatInterval;
	private Integer maxRunTime;
	@DateTimeFormat(iso = ISO.DATE_TIME)
    protected LocalDateTime startTime;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	protected LocalDateTime endTime;
	private List<JobParamDO> params;
	/**
	 * isTimeToRun moves this forward by repeatInterval; a null value lets a SCHEDULED schedule run
	 * without waiting for an interval.
	 */
	private LocalDateTime lastRunTime;	
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime createdOn;
	private long createdBy;
	@DateTimeFormat(iso = ISO.DATE_TIME)
	private LocalDateTime updatedOn;
	private long updatedBy;
	private int page;
	private int size;
	private boolean deleted;
	private String serviceType;
	
	/**
	 * True only when maxRunTime is positive and more whole seconds than that have passed. With
	 * maxRunTime 300, a run started at 10:00:00 and checked at 10:05:00 gives 300 and returns
	 * false, while a check at 10:05:01 gives 301 and returns true. A null or non-positive
	 * maxRunTime, or a currentTime before startTime, returns false.
	 */
	public boolean isLongRunning(LocalDateTime startTime, LocalDateTime currentTime){
		return getMaxRunTime() != null && getMaxRunTime() > 0 && 
				((hasBeenRunningFor(startTime, currentTime) > getMaxRunTime()));
	}
	/**
	 * Duration.getSeconds drops any fraction, so 299.9 seconds counts as 299; both times must be
	 * non-null.
	 */
	private static long hasBeenRunningFor(LocalDateTime startTime, LocalDateTime currentTime){
		 return Duration.between(startTime, currentTime).getSeconds();
	}
	/**
	 * Fills this instance rather than creating one, then returns it; schedule.getId() must be
	 * non-null because its hex string is read directly.
	 */
	public ScheduleDO fromEntity(Schedule schedule) {
		ScheduleDO toRet = this.setId(schedule.getId().toHexString()).
				setFeedId(schedule.getFeedId()).
				setJobId(schedule.getJobId()).
				setBusinessId(schedule.getBusinessId()).
				setCollectionId(schedule.getCollectionId()).				
				setScheduleId(schedule.getScheduleId()).
				setName(schedule.getName()).
				setDescription(schedule.getDescription()).
				setStatus(schedule.getStatus()).
				setState(schedule.getState()).
				setRepeatInterval(schedule.getRepeatInterval()).
				setMaxRunTime(schedule.getMaxRunTime()).
				setStartTime(schedule.getStartTime()).
				setEndTime(schedule.getEndTime()).								
				setLastRunTime(schedule.getLastRunTime()).
				setCreatedOn(schedule.getCreatedOn()).
				setCreatedBy(schedule.getCreatedBy()).
				setUpdatedOn(schedule.getUpdatedOn()).
				setUpdatedBy(schedule.getUpdatedBy()).
				setServiceType(schedule.getServiceType());
		
		// Parameters are converted only when the entity has at least one, so a null or empty
		// entity list leaves params as it was, which is null on a fresh instance.
		if(schedule.getParams() != null && !schedule.getParams().isEmpty()) {
			toRet.setParams(schedule.getParams().stream().map(JobParamDO::fromEntity).collect(Collectors.toList()));
		}	
		
		return toRet;
	}
	
	/**
	 * Builds a new Schedule; filters, page, size and deleted are not carried over.
	 */
	public Schedule toEntity() {
		ObjectId objectId = null;
		// A set id must be a valid 24-character hex ObjectId string, or the ObjectId constructor
		// throws. With no id, a new ObjectId is generated, so each call on an id-less object
		// yields a different id.
		if(this.getId() != null) {
			objectId = new ObjectId(this.getId());
		} else {
			objectId = new ObjectId();
		}		
		Schedule toRet = new Schedule().
				setId(objectId).
				setBusinessId(this.getBusinessId()).
				setBusinessId(this.getBusinessId()).
				setCollectionId(this.getCollectionId()).
				setFeedId(this.getFeedId()).
				setJobId(this.getJobId()).
				setScheduleId(this.getScheduleId()).				
				setName(this.getName()).
				setDescription(this.getDescription()).
				setStatus(this.getStatus()).
				setState(this.getState()).
				setRepeatInterval(this.getRepeatInterval()).
				setMaxRunTime(this.getMaxRunTime()).
				setStartTime(this.getStartTime()).
				setEndTime(this.getEndTime()).
				setLastRunTime(this.getLastRunTime());
		toRet.setCreatedOn(this.getCreatedOn());
		toRet.setCreatedBy(this.getCreatedBy());
		// The update time comes from the current clock, not from this object's updatedOn.
		toRet.setUpdatedOn(LocalDateTime.now());
		toRet.setUpdatedBy(this.getUpdatedBy());
		toRet.setServiceType(this.serviceType);
		// Same rule as in fromEntity: a null or empty params list leaves the entity's params
		// unset.
		if(this.getParams() != null && !this.getParams().isEmpty()) {			
			toRet.setParams(this.getParams().stream().map(JobParamDO::toEntity).collect(Collectors.toList()));
		}				
		return toRet;
	}		
	
	/**
	 * A schedule may run only inside its start/end window, and only when it is either SCHEDULED
	 * and due or ONDEMAND and WAITING; any other status returns false.
	 */
	public boolean isTimeToRun(LocalDateTime currentTime) {
		
		// Due when there is no lastRunTime, or when currentTime is strictly after lastRunTime plus
		// repeatInterval seconds. With a last run at 12:00:00 and an interval of 60, 12:01:00 is
		// not due and 12:01:01 is. repeatInterval is unboxed here, so it must be non-null once
		// lastRunTime is set.
		boolean isScheduledAndTimeToRun = (this.status == ScheduleStatus.SCHEDULED)             
				&& (lastRunTime == null || currentTime.isAfter(lastRunTime.plusSeconds(repeatInterval)));
		
		boolean isOnDemandAndTimeToRun = (this.status == ScheduleStatus.ONDEMAND)
				&& (this.state == ScheduleState.WAITING);
		
		// A null bound leaves that side open; both comparisons are strict, so a currentTime equal
		// to startTime or endTime falls outside the window.
		boolean isTimeToRun = (startTime == null || currentTime.isAfter(startTime))                  
				&& (endTime == null || currentTime.isBefore(endTime));
		
		return (isTimeToRun
				&& (isOnDemandAndTimeToRun
						|| isScheduledAndTimeToRun));		
	}

	public String getId() {
		return id;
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

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ScheduleStatus getStatus() {
		return status;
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

	public List<JobParamDO> getParams() {
		return params;
	}

	public LocalDateTime getLastRunTime() {
		return lastRunTime;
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

	public ScheduleDO setId(String id) {
		this.id = id;
		return this;
	}

	public ScheduleDO setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public ScheduleDO setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}
	
	public ScheduleDO setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public ScheduleDO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public ScheduleDO setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public ScheduleDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public ScheduleDO setName(String name) {
		this.name = name;
		return this;
	}

	public ScheduleDO setDescription(String description) {
		this.description = description;
		return this;
	}

	public ScheduleDO setStatus(ScheduleStatus status) {
		this.status = status;
		return this;
	}

	public ScheduleDO setState(ScheduleState state) {
		this.state = state;
		return this;
	}

	public ScheduleDO setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
		return this;
	}

	public ScheduleDO setMaxRunTime(Integer maxRunTime) {
		this.maxRunTime = maxRunTime;
		return this;
	}

	public ScheduleDO setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
		return this;
	}

	public ScheduleDO setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
		return this;
	}

	public ScheduleDO setParams(List<JobParamDO> params) {
		this.params = params;
		return this;
	}

	public ScheduleDO setLastRunTime(LocalDateTime lastRunTime) {
		this.lastRunTime = lastRunTime;
		return this;
	}

	public ScheduleDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public ScheduleDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public ScheduleDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public ScheduleDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public ScheduleDO setPage(int page) {
		this.page = page;
		return this;
	}

	public ScheduleDO setSize(int size) {
		this.size = size;
		return this;
	}

	public ScheduleDO setDeleted(boolean deleted) {
		this.deleted = deleted;
		return this;
	}

	public ScheduleDO setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}
}
