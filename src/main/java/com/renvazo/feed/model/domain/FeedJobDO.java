/*
 * Mutable transfer object for a feed job that converts to and from the FeedJob entity. The entity
 * keys on a BSON ObjectId, which this class carries as its hex string. fromEntity fills the
 * instance it is called on. toEntity builds a new FeedJob, generating an ObjectId when none is set
 * and stamping the update time. Job params are mapped one by one through JobParamDO. Filters,
 * page, size and deleted are never copied to or from the entity.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.entity.FeedJob;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.bson.types.ObjectId;
import org.springframework.format.annotation.DateTimeFormat;

public class FeedJobDO {

	/**
	 * Hex form of the entity's ObjectId, 24 characters as written by toHexString; null until one
	 * is assigned.
	 */
	private String id;
	private String jobId;
	private String serviceType;
	private String collectionId;
	/**
	 * Primitive long, so an unset business id reads 0.
	 */
	private long businessId;
	private String feedId;
	private String filters;
	private String name;
	private String description;
	private JobStatus status;
	/**
	 * Stays null, not empty, when the entity has no params or an empty list.
	 */
	private List<JobParamDO> jobParams;
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
	private LocalDateTime createdOn;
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
	 * Not mapped to or from the entity.
	 */
	private boolean deleted;

	/**
	 * Leaves every field at its default: null references, 0 for numbers and false for deleted.
	 */
	public FeedJobDO() {

	}

	/**
	 * The entity's id must not be null, since toHexString is called on it directly. Because each
	 * setter returns this, toRet is this same object.
	 */
	public FeedJobDO fromEntity(FeedJob feedJob) {
		FeedJobDO toRet = setId(feedJob.getId().toHexString()).setJobId(feedJob.getJobId())
				.setServiceType(feedJob.getServiceType()).setFeedId(feedJob.getFeedId())
				.setBusinessId(feedJob.getBusinessId()).setCollectionId(feedJob.getCollectionId())
				.setName(feedJob.getName()).setDescription(feedJob.getDescription()).setStatus(feedJob.getStatus())
				.setCreatedOn(feedJob.getCreatedOn()).setCreatedBy(feedJob.getCreatedBy())
				.setUpdatedOn(feedJob.getUpdatedOn()).setUpdatedBy(feedJob.getUpdatedBy());
		// An empty param list on the entity is treated like null, so jobParams stays at its
		// earlier value.
		if (feedJob.getJobParams() != null && !feedJob.getJobParams().isEmpty()) {
			toRet.setJobParams(feedJob.getJobParams().stream().map(JobParamDO::fromEntity).collect(Collectors.toList()));
		}
		return toRet;
	}

	/**
	 * A fresh object gets a new ObjectId each time, so two calls on it give two different ids. A
	 * set id must be a valid 24-character hex string, or the ObjectId constructor throws
	 * IllegalArgumentException.
	 */
	public FeedJob toEntity() {
		ObjectId objectId = null;
		if (getId() != null) {
			objectId = new ObjectId(getId());
		} else {
			objectId = new ObjectId();
		}
		FeedJob toRet = new FeedJob().setId(objectId).setJobId(getJobId()).setServiceType(getServiceType())
				.setFeedId(getFeedId()).setBusinessId(getBusinessId()).setCollectionId(getCollectionId())
				.setName(getName()).setDescription(getDescription()).setStatus(getStatus());
		toRet.setCreatedOn(getCreatedOn());
		toRet.setCreatedBy(getCreatedBy());
		// updatedOn is always replaced by the current time, while createdOn and createdBy are
		// copied unchanged.
		toRet.setUpdatedOn(LocalDateTime.now());
		toRet.setUpdatedBy(getUpdatedBy());
		// Params are copied only when the list is non-null and non-empty, so an empty list leaves
		// the entity's params unset.
		if (getJobParams() != null && !getJobParams().isEmpty()) {
			toRet.setJobParams(getJobParams().stream().map(JobParamDO::toEntity).collect(Collectors.toList()));
		}
		return toRet;
	}

	public String getId() {
		return id;
	}

	public String getJobId() {
		return jobId;
	}

	public String getServiceType() {
		return serviceType;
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

	public String getFilters() {
		return filters;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public JobStatus getStatus() {
		return status;
	}

	public List<JobParamDO> getJobParams() {
		return jobParams;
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

	public FeedJobDO setId(String id) {
		this.id = id;
		return this;
	}

	public FeedJobDO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public FeedJobDO setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public FeedJobDO setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public FeedJobDO setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public FeedJobDO setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedJobDO setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public FeedJobDO setName(String name) {
		this.name = name;
		return this;
	}

	public FeedJobDO setDescription(String description) {
		this.description = description;
		return this;
	}

	public FeedJobDO setStatus(JobStatus status) {
		this.status = status;
		return this;
	}

	public FeedJobDO setJobParams(List<JobParamDO> jobParams) {
		this.jobParams = jobParams;
		return this;
	}

	public FeedJobDO setCreatedOn(LocalDateTime createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	public FeedJobDO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	public FeedJobDO setUpdatedOn(LocalDateTime updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	public FeedJobDO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}

	public FeedJobDO setPage(int page) {
		this.page = page;
		return this;
	}

	public FeedJobDO setSize(int size) {
		this.size = size;
		return this;
	}

	public FeedJobDO setDeleted(boolean deleted) {
		this.deleted = deleted;
		return this;
	}
}
