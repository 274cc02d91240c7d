package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.JobParamDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.stream.Collectors;

/**
 * This class contains the data that need to be committed in the request to Feed Job
 *
 */
@ApiModel(description = "This model holds the request data of a feed job.")
public class FeedJobRequest extends InputModel {

	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value="${FeedJobRequest.jobId.ApiModelProperty.value}", required = true)
	private String jobId; 
	
	@ApiModelProperty(value="${FeedJobRequest.serviceType.ApiModelProperty.value}", required = true)
	private String serviceType;
	
	@ApiModelProperty(value="${FeedJobRequest.name.ApiModelProperty.value}", required = true)
	private String name;
	
	@ApiModelProperty(value="${FeedJobRequest.description.ApiModelProperty.value}", required = true)
	private String description;
	
	@ApiModelProperty(value="${FeedJobRequest.status.ApiModelProperty.value}", required = true)
	private JobStatus status;
	
	@ApiModelProperty(value="${FeedJobRequest.jobParams.ApiModelProperty.value}", required = false)
	private List<JobParamDTO> jobParams;
	
	@JsonIgnore
	public FeedJobDO toDomainObject() {
		
		FeedJobDO toRet = new FeedJobDO().
					setJobId(jobId).
					setServiceType(serviceType).
					setName(name).
					setDescription(description).
					setStatus(status);
		
		// With a null or empty list the job params are never set, so the domain object keeps
		// whatever default FeedJobDO gives. A list of two DTOs yields a new list of two domain
		// params in the same order.
		if (jobParams != null && !jobParams.isEmpty()) {
			toRet.setJobParams(jobParams.stream().map(JobParamDTO::toDomainObject).collect(Collectors.toList()));
		}
		
		return toRet;
	}

	public String getJobId() {
		return jobId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public JobStatus getStatus() {
		return status;
	}
	
	public List<JobParamDTO> getJobParams() {
		return jobParams;
	}
	
	public FeedJobRequest setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public FeedJobRequest setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public FeedJobRequest setName(String name) {
		this.name = name;
		return this;
	}

	public FeedJobRequest setDescription(String description) {
		this.description = description;
		return this;
	}

	public FeedJobRequest setStatus(JobStatus status) {
		this.status = status;
		return this;
	}

	public FeedJobRequest setJobParams(List<JobParamDTO> jobParams) {
		this.jobParams = jobParams;
		return this;
	}

}
