package com.renvazo.feed.model.exchange.response;

import java.io.Serializable;

/**
 * Paging metadata; every field is a wrapper type, so null means "not given" and is distinct from
 * zero.
 */
@io.swagger.annotations.ApiModel(value = "PageableInfo", description = "This model contains the pageable information of a response, such as page, size, count and totalCount.")
public class PageableInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${PageableInfo.page.ApiModelProperty.value}", required = false, readOnly = true)
	private Integer page;

	@io.swagger.annotations.ApiModelProperty(value = "${PageableInfo.size.ApiModelProperty.value}", required = false, readOnly = true)
	private Integer size;

	@io.swagger.annotations.ApiModelProperty(value = "${PageableInfo.count.ApiModelProperty.value}", required = false, readOnly = true)
	private Integer count;

	/**
	 * Long rather than Integer so the total across all pages can exceed the Integer range while
	 * page, size and count stay Integer.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${PageableInfo.totalCount.ApiModelProperty.value}", required = false, readOnly = true)
	private Long totalCount;

	/**
	 * @return page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * @return size
	 */
	public Integer getSize() {
		return size;
	}

	/**
	 * @return count
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * @return totalCount
	 */
	public Long getTotalCount() {
		return totalCount;
	}

	/**
	 * @param page
	 * @return PageableInfo object which using builder pattern
	 */
	public PageableInfo setPage(Integer page) {
		// Setters return this, so an instance can be built as new
		// PageableInfo().setPage(0).setSize(10) and so on.
		this.page = page;
		return this;
	}

	/**
	 * @param size
	 * @return PageableInfo object which using builder pattern
	 */
	public PageableInfo setSize(Integer size) {
		this.size = size;
		return this;
	}

	/**
	 * @param count
	 * @return PageableInfo object which using builder pattern
	 */
	public PageableInfo setCount(Integer count) {
		this.count = count;
		return this;
	}

	/**
	 * @param totalCount
	 * @return PageableInfo object which using builder pattern
	 */
	public PageableInfo setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	public PageableInfo() {
	}

	/**
	 * Argument order is page, size, count, totalCount; the first three are all Integer, so swapped
	 * arguments still compile.
	 */
	public PageableInfo(Integer page, Integer size, Integer count, Long totalCount) {
		this.page = page;
		this.size = size;
		this.count = count;
		this.totalCount = totalCount;
	}
}
