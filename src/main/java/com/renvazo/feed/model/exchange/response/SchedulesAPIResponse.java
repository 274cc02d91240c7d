/*
 * Response body for a list of schedules: ScheduleDTO entries, which ScheduleDTO.fromDomainObject
 * can build from ScheduleDO records, plus an optional PageableInfo for the page returned. Both
 * fields start null and are set through void setters, so unlike the setters of ScheduleDTO and
 * PageableInfo they do not chain.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import java.util.List;

@io.swagger.annotations.ApiModel(description = "This model holds the response data of multiple schedules.")
public class SchedulesAPIResponse extends OutputModel {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${SchedulesAPIResponse.schedules.ApiModelProperty.value}", required = false)
	private List<ScheduleDTO> schedules;

	/**
	 * Dropped from the serialized JSON when null, so a response without paging shows only the
	 * schedules.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${SchedulesAPIResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true)
	@JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
	private PageableInfo pageableInfo;

	/**
	 * @return schedules
	 */
	public List<ScheduleDTO> getSchedules() {
		return schedules;
	}

	/**
	 * @return pageableInfo
	 */
	public PageableInfo getPageableInfo() {
		return pageableInfo;
	}

	/**
	 * @param schedules
	 */
	public void setSchedules(List<ScheduleDTO> schedules) {
		this.schedules = schedules;
	}

	/**
	 * @param pageableInfo
	 */
	public void setPageableInfo(PageableInfo pageableInfo) {
		this.pageableInfo = pageableInfo;
	}
}
