package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.domain.FeedJobDO;

public class FeedJobRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so an unset value reaches the domain object as 0 rather than null; page and size
	 * behave the same way.
	 */
	private long businessId;

	private String collectionId;

	private FeedJobRequest feedJobRequest;

	private String feedId;
	
	private String filters;

	private String authToken;

	private int page;

	private int size;

	@JsonIgnore
	public FeedJobDO toDomainObject() {

		FeedJobDO toRet = null;

		if (feedJobRequest != null) {
			toRet = feedJobRequest.toDomainObject();
		} else {
			toRet = new FeedJobDO();
		}

		return toRet.setBusinessId(businessId)
				.setCollectionId(collectionId).setFeedId(feedId)
				.setPage(page).setSize(size).setFilters(filters);
	}

	public long getBusinessId() {
		return businessId;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public FeedJobRequest getFeedJobRequest() {
		return feedJobRequest;
	}

	public String getFeedId() {
		return feedId;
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

	public void setBusinessId(long businessId) {
		this.businessId = businessId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public void setFeedJobRequest(FeedJobRequest feedJobRequest) {
		this.feedJobRequest = feedJobRequest;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}

	public void setFilters(String filters) {
		this.filters = filters;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}
	
}
