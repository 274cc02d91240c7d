package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;

public class FeedRunHistoryRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	private String id;

	/**
	 * Primitive long, so it reaches the domain object as 0 when not supplied; page and size do the
	 * same as ints.
	 */
	private long businessId;

	private String collectionId;

	/**
	 * Optional. When null, none of the run request id, status, times or summary are set on the
	 * domain object.
	 */
	private FeedRunHistoryRequest feedRunHistoryRequest;


	private String feedId;

	private String jobId;

	private String scheduleId;

	private String filters;

	private String authToken;

	private int page;

	private int size;

	@JsonIgnore
	public FeedRunHistoryDO toDomainObject() {

		FeedRunHistoryDO toRet = null;

		if (feedRunHistoryRequest != null) {
			toRet = feedRunHistoryRequest.toDomainObject();
		} else {
			toRet = new FeedRunHistoryDO();
		}

		// The nested conversion sets only the run request id, status, times and summary, and this
		// chain sets only the lookup and paging values, so neither source overwrites the other.
		return toRet.setId(getId()).
				setBusinessId(getBusinessId()).
				setCollectionId(getCollectionId()).
				setFeedId(getFeedId()).
				setJobId(getJobId()).
				setScheduleId(getScheduleId()).
				setPage(getPage()).
				setSize(getSize()).
				setFilters(filters);
	}

	public String getId() {
		return id;
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public FeedRunHistoryRequest getFeedRunHistoryRequest() {
		return feedRunHistoryRequest;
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

	public String getAuthToken() {
		return authToken;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public FeedRunHistoryRequestInternal setId(String id) {
		this.id = id;
		return this;
	}

	public FeedRunHistoryRequestInternal setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	public FeedRunHistoryRequestInternal setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	public FeedRunHistoryRequestInternal setFeedRunHistoryRequest(FeedRunHistoryRequest feedRunHistoryRequest) {
		this.feedRunHistoryRequest = feedRunHistoryRequest;
		return this;
	}

	public FeedRunHistoryRequestInternal setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedRunHistoryRequestInternal setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public FeedRunHistoryRequestInternal setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public FeedRunHistoryRequestInternal setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public FeedRunHistoryRequestInternal setAuthToken(String authToken) {
		this.authToken = authToken;
		return this;
	}

	public FeedRunHistoryRequestInternal setPage(int page) {
		this.page = page;
		return this;
	}

	public FeedRunHistoryRequestInternal setSize(int size) {
		this.size = size;
		return this;
	}

	

}
