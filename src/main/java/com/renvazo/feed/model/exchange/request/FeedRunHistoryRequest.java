package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.mongodb.BasicDBObject;
import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.feed.constant.FeedRunHistoryResponseCode;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * This class contains the data that need to be committed in the request to FeedRunHistory
 *
 */
@ApiModel(description = "This model holds the request data of feed run history.")
public class FeedRunHistoryRequest extends InputModel {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${FeedRunHistoryRequest.runRequestId.ApiModelProperty.value}", required = true)
	private String runRequestId;

	@ApiModelProperty(value = "${FeedRunHistoryRequest.status.ApiModelProperty.value}", required = true)
	private FeedRunStatus status;

	/**
	 * Expected as an ISO date-time: a date, the letter T and a time, optionally followed by an
	 * offset or zone. A date without a time is rejected.
	 */
	@ApiModelProperty(value = "${FeedRunHistoryRequest.startTime.ApiModelProperty.value}", required = true)
	private String startTime;

	@ApiModelProperty(value = "${FeedRunHistoryRequest.endTime.ApiModelProperty.value}", required = true)
	private String endTime;

	@ApiModelProperty(value = "${FeedRunHistoryRequest.summary.ApiModelProperty.value}", required = true)
	private BasicDBObject summary;

	/**
	 * The start time is parsed before the end time, so when both are malformed the start-time
	 * error code is the one reported.
	 */
	@JsonIgnore
	public FeedRunHistoryDO toDomainObject() {

		LocalDateTime sTime = null;

		try {
			// A null string skips parsing and leaves the start time null. When an offset is
			// present, LocalDateTime keeps only the local date and time and drops the offset
			// without converting it.
			if (getStartTime() != null)
				sTime = LocalDateTime.parse(getStartTime(), DateTimeFormatter.ISO_DATE_TIME);
		} catch (DateTimeParseException e) {
			// Only the response code is kept; the parse exception's message is not carried into
			// the ValidateException.
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_FEED_STARTTIME_INVALID.getCode());
		}

		LocalDateTime eTime = null;
		try {
			if (getEndTime() != null)
				eTime = LocalDateTime.parse(getEndTime(), DateTimeFormatter.ISO_DATE_TIME);
		} catch (DateTimeParseException e) {
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_FEED_ENDTIME_INVALID.getCode());
		}

		return new FeedRunHistoryDO().
				setRunRequestId(getRunRequestId()).
				setStatus(getStatus()).
				setStartTime(sTime).
				setEndTime(eTime).
				setSummary(getSummary());
	}

	public String getRunRequestId() {
		return runRequestId;
	}

	public FeedRunStatus getStatus() {
		return status;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public BasicDBObject getSummary() {
		return summary;
	}


	public void setRunRequestId(String runRequestId) {
		this.runRequestId = runRequestId;
	}

	public void setStatus(FeedRunStatus status) {
		this.status = status;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSummary(BasicDBObject summary) {
		this.summary = summary;
	}
	
}
