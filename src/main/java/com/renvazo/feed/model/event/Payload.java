/*
 * Carries the data of a feed run event. It names the collection, schedule, feed and job concerned,
 * the service type, the job parameters, a run status, history and run request identifiers, and a
 * free-form summary. Its setters return void, unlike the chained setters of the entity and DTOs,
 * so each field is set by its own statement. No field is checked or defaulted, so any of them may
 * be null.
 */
package com.renvazo.feed.model.event;

import com.mongodb.BasicDBObject;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.domain.JobParamDO;

import java.util.List;

public class Payload {

	private String collectionId;

	private String scheduleId;

	private String feedId;

	private String jobId;

	private String serviceType;

	/**
	 * These are domain-level parameter objects, not the persisted JobParam type used by Schedule.
	 */
	private List<JobParamDO> params;

	private FeedRunStatus status;

	private String historyId;

	private String runRequestId;

	/**
	 * The summary is a Mongo BasicDBObject, so it can hold arbitrary nested keys without a fixed
	 * class.
	 */
	private BasicDBObject summary;

	public Payload() {}

	public String getCollectionId() {
		return collectionId;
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

	public String getServiceType() {
		return serviceType;
	}

	public List<JobParamDO> getParams() {
		return params;
	}

	public FeedRunStatus getStatus() {
		return status;
	}

	public String getHistoryId() {
		return historyId;
	}

	public String getRunRequestId() {
		return runRequestId;
	}

	public BasicDBObject getSummary() {
		return summary;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setParams(List<JobParamDO> params) {
		this.params = params;
	}

	public void setStatus(FeedRunStatus status) {
		this.status = status;
	}

	public void setHistoryId(String historyId) {
		this.historyId = historyId;
	}

	public void setRunRequestId(String runRequestId) {
		this.runRequestId = runRequestId;
	}

	public void setSummary(BasicDBObject summary) {
		this.summary = summary;
	}

}
