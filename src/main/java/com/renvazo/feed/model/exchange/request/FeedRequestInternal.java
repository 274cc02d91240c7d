package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.domain.FeedDO;

public class FeedRequestInternal extends InputModel {

	private static final long serialVersionUID = 1L;

	private FeedRequest feedRequest;

	private String authToken;

	private String filters;

	/**
	 * Primitive int, so page and size reach the domain object as 0 when a caller never sets them.
	 */
	private int page;

	private int size;

	@JsonIgnore
	public FeedDO toDomainObject() {

		FeedDO toRet = null;

		if (feedRequest != null) {
			toRet = feedRequest.toDomainObject();
		} else {
			toRet = new FeedDO();
		}

		return toRet.setFilters(filters).
				setPage(page).
				setSize(size);

	}

	public FeedRequest getFeedRequest() {
		return feedRequest;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getFilters() {
		return filters;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public FeedRequestInternal setFeedRequest(FeedRequest feedRequest) {
		this.feedRequest = feedRequest;
		return this;
	}

	public FeedRequestInternal setAuthToken(String authToken) {
		this.authToken = authToken;
		return this;
	}

	public FeedRequestInternal setFilters(String filters) {
		this.filters = filters;
		return this;
	}

	public FeedRequestInternal setPage(int page) {
		this.page = page;
		return this;
	}

	public FeedRequestInternal setSize(int size) {
		this.size = size;
		return this;
	}

	

}
