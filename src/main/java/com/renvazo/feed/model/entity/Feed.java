/*
 * Maps one document of the MongoDB "feed" collection to a Java object and inherits the audit
 * fields from FeedAuditEntry. Each setter assigns one field and returns the same instance, so a
 * feed can be built in one chained expression. The nested JobInfo has no collection of its own, so
 * it is stored inside the feed document. QFeed mirrors these fields as typed Querydsl paths, so a
 * renamed or added field here must be matched there.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.annotations.Config;

import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "feed")
@Config(defaultVariableName = "feed")
public class Feed extends FeedAuditEntry {
	private static final long serialVersionUID = 1L;
	/**
	 * Spring Data maps the field named id to the document's _id by convention; feedId below is a
	 * separate stored field, not the key.
	 */
	@Id
	private String id;
	@Field("feedId")
	private String feedId;
	private String serviceType;
	/**
	 * The getter and setter pass the same array reference, so a caller that edits the returned
	 * array changes this entity.
	 */
	private String[] serviceConfigs;
	@Field("name")
	private String name;
	@Field("description")
	private String description;
	@Field("jobInfo")
	private JobInfo jobInfo;
	/**
	 * The stored key keeps this exact spelling, and QFeed uses the same spelling, so both must
	 * change together. The Boolean is boxed, so it stays null when the document lacks the key, and
	 * callers must handle that before unboxing.
	 */
	@Field("allowParllelExecution")
	private Boolean allowParllelExecution;
	@Field("executionCluster")
	private String executionCluster;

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

	public JobInfo getJobInfo() {
		return jobInfo;
	}

	public Boolean getAllowParllelExecution() {
		return allowParllelExecution;
	}

	public String getExecutionCluster() {
		return executionCluster;
	}

	public Feed setId(String id) {
		this.id = id;
		return this;
	}

	public Feed setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public Feed setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public Feed setServiceConfigs(String[] serviceConfigs) {
		this.serviceConfigs = serviceConfigs;
		return this;
	}

	public Feed setName(String name) {
		this.name = name;
		return this;
	}

	public Feed setDescription(String description) {
		this.description = description;
		return this;
	}

	public Feed setJobInfo(JobInfo jobInfo) {
		this.jobInfo = jobInfo;
		return this;
	}

	public Feed setAllowParllelExecution(Boolean allowParllelExecution) {
		this.allowParllelExecution = allowParllelExecution;
		return this;
	}

	public Feed setExecutionCluster(String executionCluster) {
		this.executionCluster = executionCluster;
		return this;
	}

}
