package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.feed.model.ScheduleState;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.JobParamDTO;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Schedule view returned to clients; times are carried as strings built from the domain values.
 */
@io.swagger.annotations.ApiModel(description = "This model holds the schedule details.")
public class ScheduleDTO extends OutputModel {
	private static final long serialVersionUID = 1L;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.scheduleId.ApiModelProperty.value}")
	private String scheduleId;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.businessId.ApiModelProperty.value}")
	private long businessId;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.collectionId.ApiModelProperty.value}")
	private String collectionId;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.feedId.ApiModelProperty.value}")
	private String feedId;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.jobId.ApiModelProperty.value}")
	private String jobId;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.name.ApiModelProperty.value}")
	private String name;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.description.ApiModelProperty.value}")
	private String description;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.status.ApiModelProperty.value}")
	private ScheduleStatus status;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.state.ApiModelProperty.value}")
	private ScheduleState state;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.repeatInterval.ApiModelProperty.value}")
	private Integer repeatInterval;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.maxRunTime.ApiModelProperty.value}")
	private Integer maxRunTime;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.startTime.ApiModelProperty.value}")
	private String startTime;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.endTime.ApiModelProperty.value}")
	private String endTime;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.params.ApiModelProperty.value}")
	private List<JobParamDTO> params;

	@io.swagger.annotations.ApiModelProperty(value = "${ScheduleDTO.lastRunTime.ApiModelProperty.value}")
	private String lastRunTime;

	@io.swagger.annotations.ApiModelProperty(value = "Holds the created timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
	private String createdOn;

	@io.swagger.annotations.ApiModelProperty(value = "Holds the user identifier who has created this entry. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
	private long createdBy;

	@io.swagger.annotations.ApiModelProperty(value = "Holds the last updated timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
	private String updatedOn;

	@io.swagger.annotations.ApiModelProperty(value = "Holds the user identifier who has updated this entry lastly. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
	private long updatedBy;
	
	/**
	 * The property text key points to FeedDTO, not ScheduleDTO, so this description is shared with
	 * the feed model.
	 */
	@io.swagger.annotations.ApiModelProperty(value = "${FeedDTO.serviceType.ApiModelProperty.value}")
	private String serviceType;

	/**
	 * Kept out of JSON so Jackson does not treat this method as a bean property.
	 */
	@JsonIgnore
	public ScheduleDTO fromDomainObject(ScheduleDO scheduleDO) {
		// Fills this instance in place and returns it; toRet is this, not a new object, so calling
		// it twice on one DTO overwrites earlier values.
		final ScheduleDTO toRet = setBusinessId(scheduleDO.getBusinessId()).setCollectionId(scheduleDO.getCollectionId())
				.setFeedId(scheduleDO.getFeedId()).setJobId(scheduleDO.getJobId()).setScheduleId(scheduleDO.getScheduleId()).setName(scheduleDO.getName())
				.setDescription(scheduleDO.getDescription()).setStatus(scheduleDO.getStatus()).setState(scheduleDO.getState())
				.setRepeatInterval(scheduleDO.getRepeatInterval()).setMaxRunTime(scheduleDO.getMaxRunTime()).setCreatedBy(scheduleDO.getCreatedBy()).setUpdatedBy(scheduleDO.getUpdatedBy())
				.setServiceType(scheduleDO.getServiceType());
		// Each time field is converted with toString only when present, since calling it on null
		// would throw; absent times stay null here.
		if (scheduleDO.getStartTime() != null) {
			toRet.setStartTime(scheduleDO.getStartTime().toString());
		}
		if (scheduleDO.getEndTime() != null) {
			toRet.setEndTime(scheduleDO.getEndTime().toString());
		}
		if (scheduleDO.getLastRunTime() != null) {
			toRet.setLastRunTime(scheduleDO.getLastRunTime().toString());
		}
		// Both null and empty params leave params null, so clients never receive an empty list.
		if (scheduleDO.getParams() != null && !scheduleDO.getParams().isEmpty()) {
			// Each domain param is mapped one for one, in the same order.
			toRet.setParams(scheduleDO.getParams().stream().map(e -> JobParamDTO.fromDomainObject(e)).collect(Collectors.toList()));
		}
		// Guarded like the other times; when absent, createdOn stays null while createdBy is still
		// copied as a primitive long, which is 0 if unset.
		if (scheduleDO.getCreatedOn() != null) {			
			toRet.setCreatedOn(scheduleDO.getCreatedOn().toString());
		}
		if (scheduleDO.getUpdatedOn() != null) {			
			toRet.setUpdatedOn(scheduleDO.getUpdatedOn().toString());
		}
		return toRet;
	}

	/**
	 * @return scheduleId
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * @return businessId
	 */
	public long getBusinessId() {
		return businessId;
	}

	/**
	 * @return collectionId
	 */
	public String getCollectionId() {
		return collectionId;
	}

	/**
	 * @return feedId
	 */
	public String getFeedId() {
		return feedId;
	}

	/**
	 * @return jobId
	 */
	public String getJobId() {
		return jobId;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return status
	 */
	public ScheduleStatus getStatus() {
		return status;
	}

	/**
	 * @return state
	 */
	public ScheduleState getState() {
		return state;
	}

	/**
	 * @return repeatInterval
	 */
	public Integer getRepeatInterval() {
		return repeatInterval;
	}

	/**
	 * @return maxRunTime
	 */
	public Integer getMaxRunTime() {
		return maxRunTime;
	}

	/**
	 * @return startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @return endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * @return params
	 */
	public List<JobParamDTO> getParams() {
		return params;
	}

	/**
	 * @return lastRunTime
	 */
	public String getLastRunTime() {
		return lastRunTime;
	}

	/**
	 * @return createdOn
	 */
	public String getCreatedOn() {
		return createdOn;
	}

	/**
	 * @return createdBy
	 */
	public long getCreatedBy() {
		return createdBy;
	}

	/**
	 * @return updatedOn
	 */
	public String getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * @return updatedBy
	 */
	public long getUpdatedBy() {
		return updatedBy;
	}
	
	/**
	 * @return serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}
	
	/**
	 * @param scheduleId
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setScheduleId(String scheduleId) {
		// All setters return this, which fromDomainObject relies on for its single chained call.
		this.scheduleId = scheduleId;
		return this;
	}

	/**
	 * @param businessId
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setBusinessId(long businessId) {
		this.businessId = businessId;
		return this;
	}

	/**
	 * @param collectionId
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setCollectionId(String collectionId) {
		this.collectionId = collectionId;
		return this;
	}

	/**
	 * @param feedId
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	/**
	 * @param jobId
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	/**
	 * @param name
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * @param description
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * @param status
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setStatus(ScheduleStatus status) {
		this.status = status;
		return this;
	}

	/**
	 * @param state
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setState(ScheduleState state) {
		this.state = state;
		return this;
	}

	/**
	 * @param repeatInterval
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
		return this;
	}

	/**
	 * @param maxRunTime
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setMaxRunTime(Integer maxRunTime) {
		this.maxRunTime = maxRunTime;
		return this;
	}

	/**
	 * @param startTime
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	/**
	 * @param endTime
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setEndTime(String endTime) {
		this.endTime = endTime;
		return this;
	}

	/**
	 * @param params
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setParams(List<JobParamDTO> params) {
		this.params = params;
		return this;
	}

	/**
	 * @param lastRunTime
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setLastRunTime(String lastRunTime) {
		this.lastRunTime = lastRunTime;
		return this;
	}

	/**
	 * @param createdOn
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
		return this;
	}

	/**
	 * @param createdBy
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
		return this;
	}

	/**
	 * @param updatedOn
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
		return this;
	}

	/**
	 * @param updatedBy
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setUpdatedBy(long updatedBy) {
		this.updatedBy = updatedBy;
		return this;
	}
	
	/**
	 * @param serviceType
	 * @return ScheduleDTO object which using builder pattern
	 */
	public ScheduleDTO setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}
}
