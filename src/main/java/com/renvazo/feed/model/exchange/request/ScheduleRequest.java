package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.feed.constant.ScheduleResponseCode;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.JobParamDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class contains the data that need to be committed in the request to
 * Schedule
 *
 */
@ApiModel(description = "This model holds the request data of a schedule.")
public class ScheduleRequest extends InputModel {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${ScheduleRequest.scheduleId.ApiModelProperty.value}", required = true)
	private String scheduleId;

	@ApiModelProperty(value = "${ScheduleRequest.name.ApiModelProperty.value}", required = true)
	private String name;

	@ApiModelProperty(value = "${ScheduleRequest.description.ApiModelProperty.value}", required = true)
	private String description;

	@ApiModelProperty(value = "${ScheduleRequest.status.ApiModelProperty.value}", required = true)
	private ScheduleStatus status;

	/**
	 * Boxed Integer, so a missing value is passed on as null rather than 0; maxRunTime, whose
	 * annotation does not set required, behaves the same way.
	 */
	@ApiModelProperty(value = "${ScheduleRequest.repeatInterval.ApiModelProperty.value}", required = true)
	private Integer repeatInterval;

	@ApiModelProperty("${ScheduleRequest.maxRunTime.ApiModelProperty.value}")
	private Integer maxRunTime;

	/**
	 * Parsed with DateTimeFormatter.ISO_DATE_TIME, which needs a date and a time joined by T and
	 * accepts an optional offset or zone. LocalDateTime keeps only the local part, so any offset
	 * is dropped, not applied.
	 */
	@ApiModelProperty(value = "${ScheduleRequest.startTime.ApiModelProperty.value}", required = true)
	private String startTime;

	@ApiModelProperty(value = "${ScheduleRequest.endTime.ApiModelProperty.value}", required = true)
	private String endTime;

	@ApiModelProperty(value = "${ScheduleRequest.params.ApiModelProperty.value}", required = false)
	private List<JobParamDTO> params;

	@JsonIgnore
	public ScheduleDO toDomainObject() {

		LocalDateTime sTime = null;

		try {
			// A null string is not parsed and leaves the schedule's start time null. An empty
			// string is not null, so it is parsed and fails.
			if (startTime != null)
				sTime = LocalDateTime.parse(startTime, DateTimeFormatter.ISO_DATE_TIME);
		} catch (DateTimeParseException e) {
			// Only the response code is kept; the parse exception's message is not carried into
			// the ValidateException.
			throw new ValidateException(ScheduleResponseCode.ERROR_SCHEDULE_STARTTIME_INVALID.getCode());
		}

		LocalDateTime eTime = null;
		try {
			if (endTime != null)
				eTime = LocalDateTime.parse(endTime, DateTimeFormatter.ISO_DATE_TIME);
		} catch (DateTimeParseException e) {
			throw new ValidateException(ScheduleResponseCode.ERROR_SCHEDULE_ENDTIME_INVALID.getCode());
		}

		ScheduleDO toRet = new ScheduleDO().setScheduleId(scheduleId).
				setName(name).
				setDescription(description).
				setStatus(status).
				setRepeatInterval(repeatInterval).
				setMaxRunTime(maxRunTime).
				setStartTime(sTime).setEndTime(eTime);

		// A null or empty list leaves the schedule's params unset. Otherwise each entry is
		// converted, in list order, into a new list.
		if (params != null && !params.isEmpty()) {
			toRet.setParams(params.stream().map(JobParamDTO::toDomainObject).collect(Collectors.toList()));
		}

		return toRet;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ScheduleStatus getStatus() {
		return status;
	}

	public Integer getRepeatInterval() {
		return repeatInterval;
	}

	public Integer getMaxRunTime() {
		return maxRunTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public List<JobParamDTO> getParams() {
		return params;
	}

	public ScheduleRequest setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		return this;
	}

	public ScheduleRequest setName(String name) {
		this.name = name;
		return this;
	}

	public ScheduleRequest setDescription(String description) {
		this.description = description;
		return this;
	}

	public ScheduleRequest setStatus(ScheduleStatus status) {
		this.status = status;
		return this;
	}

	public ScheduleRequest setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
		return this;
	}

	public ScheduleRequest setMaxRunTime(Integer maxRunTime) {
		this.maxRunTime = maxRunTime;
		return this;
	}

	public ScheduleRequest setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	public ScheduleRequest setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	public ScheduleRequest setParams(List<JobParamDTO> params) {
		this.params = params;
		return this;
	}
}
