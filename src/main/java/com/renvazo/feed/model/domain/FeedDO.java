/*
 * Mutable transfer object for a feed that converts to and from the Feed entity. Every setter
 * returns this, so values are filled by chaining, as fromEntity does. fromEntity fills the
 * instance it is called on rather than a new one, and toEntity builds a new Feed stamped with the
 * current time. The job info is mapped through JobInfoDO in both directions. Filters, page, size
 * and deleted live only on this object and are never copied to or from the entity.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.JobInfo;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;

public class FeedDO {

	private String id;
	private String feedId;
	private String serviceType;
	private String[] serviceConfigs;
	private String name;
	private String description;
	private JobInfoDO jobInfo;
	/**
	 * Boxed, so it can be null as well as true or false, and that null is passed through to the
	 * entity unchanged.
	 */
	private Boolean allowParllelExecution;
	private String executionCluster;
	private String filters;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime createdOn;
	/**
	 * Primitive long, so it reads 0 when never set rather than null.
	 */
	private long createdBy;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime updatedOn;
	private long updatedBy;
	/**
	 * Page and size are not mapped to the entity.
	 */
	private int page;
	private int size;
	/**
	 * Not mapped to or from the entity; it stays at whatever was last set here.
	 */
	private boolean deleted;

	/**
	 * Call it on a fresh instance, as in new FeedDO().fromEntity(feed). Because every setter
	 * returns this, toRet is this same object, and fields the entity does not supply keep their
	 * earlier values.
	 */
	public FeedDO fromEntity(Feed feed) {
	   FeedDO toRet = setId(feed.getId())
	         .setFeedId(feed.getFeedId())
	         .setServiceType(feed.getServiceType())
	         .setServiceConfigs(feed.getServiceConfigs())
	         .setName(feed.getName())
	         .setDescription(feed.getDescription())
		 .setCreatedOn(feed.getCreatedOn())
	         .setCreatedBy(feed.getCreatedBy())
	         .setUpdatedOn(feed.getUpdatedOn())
	         .setUpdatedBy(feed.getUpdatedBy())
		 .setAllowParllelExecution(feed.getAllowParllelExecution())
	         .setExecutionCluster(feed.getExecutionCluster());
	   // A null job info on the entity leaves this object's jobInfo untouched, so a reused
	   // instance keeps its old value.
	   JobInfo jobInfoEntity = feed.getJobInfo();
	   if(jobInfoEntity != null) {
	      setJobInfo(new JobInfoDO().fromEntity(jobInfoEntity));
	   }
	   return toRet;
	}
	
	/**
	 * createdOn and createdBy are copied as they are, even when null or 0.
	 */
	public Feed toEntity() {
		Feed toRet = new Feed()
				.setId(getId())
				.setFeedId(getFeedId())
				.setServiceType(getServiceType())
				.setServiceConfigs(getServiceConfigs())
				.setName(getName())
				.setDescription(getDescription())
				.setAllowParllelExecution(getAllowParllelExecution())
				.setExecutionCluster(getExecutionCluster());
		toRet.setCreatedOn(getCreatedOn());
		toRet.setCreatedBy(getCreatedBy());
		// The current time replaces whatever updatedOn this object holds, so every conversion
		// marks the entity as just updated.
		toRet.setUpdatedOn(LocalDateTime.now());
		toRet.setUpdatedBy(getUpdatedBy());
		// With no job info the entity's job info is never set.
		if(getJobInfo() != null) {
		   toRet.setJobInfo(getJobInfo().toEntity());
		}
		return toRet;
	}
	
	public String getId() {
		return id;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String[] getServiceConfigs() {
		return serviceConfigs;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public JobInfoDO getJobInfo() {
		return jobInfo;
	}

	public Boolean getAllowParllelExecution() {
		return allowParllelExecution;
	}

	public String getExecutionCluster() {
		return executionCluster;
	}

	public String getFilters() {
		return filters;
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

	/**
	 * This setter and the ones below store the value and return this so calls chain.
	 */
	public FeedDO setId(String id) {
		this.id = id;
		return this;
	}

	public FeedDO setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedDO setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public FeedDO setServiceConfigs(String[] serviceConfigs) {
		this.serviceConfigs = serviceConfigs;
		return this;
	}

	public FeedDO setName(String name) {
		this.name = name;
		return this;
	}

	public FeedDO setDescription(String description) {
		this.description = description;
		return this;
	}

	public FeedDO setJobInfo(JobInfoDO jobInfo) {
		this.jobInfo = jobInfo;
		return this;
	}

	public FeedDO setAllowParllelExecution(Boolean allowParllelExecution) {
		this.allowParllelExecution = allowParllelExecution;
		return this;
	}

	public FeedDO setExecutionCluster(String executionCluster) {
		this.executionCluster = executionCluster;
		return this;
	}

	public FeedDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public FeedDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public FeedDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public FeedDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public FeedDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public FeedDO setPage(int page) {
		this.page = page;
		return this;
	}

	public FeedDO setSize(int size) {
		this.size = size;
		return this;
	}

	public FeedDO setDeleted(boolean deleted) {
		this.deleted = deleted;
		return this;
	}

}
