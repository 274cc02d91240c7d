/*
 * Response body for a list of feeds: FeedDTO entries, plus an optional PageableInfo with page,
 * size, count and totalCount for the slice returned. Both fields start null and are set through
 * void setters, so they cannot be chained the way PageableInfo's setters can.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import java.util.List;

@io.swagger.annotations.ApiModel(description = "This model holds the response data of multiple feeds.")
public class FeedsAPIResponse extends OutputModel {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${FeedsAPIResponse.feeds.ApiModelProperty.value}", required = false)
	private List<FeedDTO> feeds;

	/**
	 * Omitted from the serialized JSON when null, so a response without paging shows only the
	 * feeds.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${FeedsAPIResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;

	/**
	 * @return feeds
	 */
	public List<FeedDTO> getFeeds() {
		return feeds;
	}

	/**
	 * @return pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	/**
	 * @param feeds
	 */
	public void setFeeds(List<FeedDTO> feeds) {
		this.feeds = feeds;
	}

	/**
	 * @param pageableInfo
	 */
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
