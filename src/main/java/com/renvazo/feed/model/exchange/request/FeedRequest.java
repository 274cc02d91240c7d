package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.JobInfoDO;
import com.renvazo.feed.model.exchange.JobInfoDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * This class contains the data that need to be committed in the request to Feed
 *
 */
@ApiModel(description = "This model holds the request data of a feed.")
public class FeedRequest extends InputModel {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value="${FeedRequest.feedId.ApiModelProperty.value}", required = true)
	private String feedId;
	
	@ApiModelProperty(value="${FeedRequest.serviceType.ApiModelProperty.value}", required = true)
	private String serviceType;
	
	/**
	 * The only property in this class whose annotation does not mark it required.
	 */
	@ApiModelProperty("${FeedRequest.serviceConfigs.ApiModelProperty.value}")
	private String[] serviceConfigs;
	
	@ApiModelProperty(value="${FeedRequest.name.ApiModelProperty.value}", required = true)
	private String name;
	
	@ApiModelProperty(value="${FeedRequest.description.ApiModelProperty.value}", required = true)
	private String description;
	
	@ApiModelProperty(value="${FeedRequest.jobInfo.ApiModelProperty.value}", required = true)
	private JobInfoDTO jobInfo;
	
	/**
	 * Boxed Boolean, so an absent value stays null and is handed to the domain object as null
	 * rather than false.
	 */
	@ApiModelProperty(value="${FeedRequest.allowParllelExecution.ApiModelProperty.value}", required = true)
	private Boolean allowParllelExecution;
	
	@ApiModelProperty(value="${FeedRequest.executionCluster.ApiModelProperty.value}", required = true)
	private String executionCluster;

	@JsonIgnore
	public FeedDO toDomainObject() {
		
		FeedDO toRet = new FeedDO().
				setFeedId(feedId).
				setServiceType(serviceType).
				setName(name).
				setServiceConfigs(serviceConfigs).
				setDescription(description).
				setAllowParllelExecution(allowParllelExecution).
				setExecutionCluster(executionCluster);

		// A null jobInfo leaves the domain object's job info unset. Otherwise the four values are
		// read from the DTO and passed to the JobInfoDO constructor in that order.
		if (jobInfo != null)
			toRet.setJobInfo(new JobInfoDO(jobInfo.getJobId(),  jobInfo.getJobPath(), jobInfo.getJobParams(), jobInfo.getScheduleParams()));
		
		return toRet;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getServiceType() {
		return serviceType;
	}
	
	/**
	 * Returns the stored array itself, so element changes made through the returned array are seen
	 * by this request.
	 */
	public String[] getServiceConfigs() {
		return serviceConfigs;
	}
	
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public JobInfoDTO getJobInfo() {
		return jobInfo;
	}
	
	public Boolean getAllowParllelExecution() {
		return allowParllelExecution;
	}
	
	public String getExecutionCluster() {
		return executionCluster;
	}

	public FeedRequest setFeedId(String feedId) {
		this.feedId = feedId;
		return this;
	}

	public FeedRequest setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}
	
	public FeedRequest setServiceConfigs(String[] serviceConfigs) {
		this.serviceConfigs = serviceConfigs;
		return this;
	}
	
	public FeedRequest setName(String name) {
		this.name = name;
		return this;
	}

	public FeedRequest setDescription(String description) {
		this.description = description;
		return this;
	}

	public FeedRequest setJobInfo(JobInfoDTO jobInfo) {
		this.jobInfo = jobInfo;
		return this;
	}
	
	public FeedRequest setAllowParllelExecution(Boolean allowParllelExecution) {
		this.allowParllelExecution = allowParllelExecution;
		return this;
	}
	
	public FeedRequest setExecutionCluster(String executionCluster) {
		this.executionCluster = executionCluster;
		return this;
	}

	

	

	
}
