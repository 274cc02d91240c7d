/*
 * Wraps one page of results of any element type together with its PageableInfo paging details,
 * with fluent setters and an emptiness check.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.exchange.response.PageableInfo;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageableDO <T> implements Serializable {
	private static final long serialVersionUID = -4171794710531693613L;
	private static final Logger LOGGER = LoggerFactory.getLogger(PageableDO.class);

	
	/**
	 * Transient, so Java serialization writes only pageableInfo; after deserialization
	 * responseData is null and isEmpty reports true.
	 */
	private transient List<T> responseData;
	private PageableInfo pageableInfo;
	
	/**
	 * Treats a null list the same as an empty one, so callers need no separate null check before
	 * reading the data.
	 */
	public boolean isEmpty(){
		LOGGER.debug("### {} {} ###", "isEmpty", "Entered");
		
		LOGGER.debug("### {} {} ###", "isEmpty", "Exit");
		return responseData == null || responseData.isEmpty();
	}

	public List<T> getResponseData() {
		return responseData;
	}

	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	public PageableDO<T> setResponseData(List<T> responseData) {
		this.responseData = responseData;
		return this;
	}

	public PageableDO<T> setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
		return this;
	}
	
	public PageableDO(List<T> responseData, PageableInfo pageableInfo) {		
		this.responseData = responseData;
		this.pageableInfo = pageableInfo;
	}

	public PageableDO() {}
}
