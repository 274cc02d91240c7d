/*
 * Response body for a list of feed run history records: a List of FeedRunHistoryDTO, plus an
 * optional PageableInfo describing the page those records came from. Both fields start null and
 * are filled through plain void setters, so unlike PageableInfo's setters they cannot be chained.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import java.util.List;

@io.swagger.annotations.ApiModel(description = "This model holds the response data of multiple feed run history.")
public class FeedRunHistorysAPIResponse extends OutputModel {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${FeedRunHistorysAPIResponse.feedRunHistorys.ApiModelProperty.value}")
	private List<FeedRunHistoryDTO> feedRunHistorys;

	/**
	 * Left out of the JSON output while null, so a response without paging carries only the record
	 * list.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${FeedRunHistorysAPIResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;

	/**
	 * @return feedRunHistorys
	 */
	public List<FeedRunHistoryDTO> getFeedRunHistorys() {
		return feedRunHistorys;
	}

	/**
	 * @return pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	/**
	 * @param feedRunHistorys
	 */
	public void setFeedRunHistorys(List<FeedRunHistoryDTO> feedRunHistorys) {
		this.feedRunHistorys = feedRunHistorys;
	}

	/**
	 * @param pageableInfo
	 */
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
