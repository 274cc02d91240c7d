/*
 * Exposes job information through the API: an identifier and a path, both marked required in the
 * API model, plus optional job and schedule parameter lists. fromDomainObject copies the four
 * fields from a JobInfoDO into this instance through the chained setters and returns it. It is
 * called on an instance, unlike the static factory in JobParamDTO. The property descriptions are
 * placeholders resolved from configuration when the API documentation is built.
 */
package com.renvazo.feed.model.exchange;

import com.renvazo.feed.model.domain.JobInfoDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "This model holds the job information, such as jobID, jobParams, jobPath, and scheduleParam.")
public class JobInfoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "${JobInfoDTO.jobId.ApiModelProperty.value}", required = true)
	private String jobId;

	@ApiModelProperty(value = "${JobInfoDTO.jobPath.ApiModelProperty.value}", required = true)
	private String jobPath;

	@ApiModelProperty(value = "${JobInfoDTO.jobParams.ApiModelProperty.value}")
	private List<String> jobParams;

	@ApiModelProperty(value = "${JobInfoDTO.scheduleParams.ApiModelProperty.value}")
	private List<String> scheduleParams;

	public JobInfoDTO() {}

	/**
	 * Every field is overwritten, and this object stores whatever lists the domain getters return.
	 * A null jobInfo throws NullPointerException.
	 */
	public JobInfoDTO fromDomainObject(JobInfoDO jobInfo) {
		return this.setJobId(jobInfo.getJobId()).setJobPath(jobInfo.getJobPath())
			.setJobParams(jobInfo.getJobParams()).setScheduleParams(jobInfo.getScheduleParams());
	}

	public String getJobId() {
		return jobId;
	}

	public String getJobPath() {
		return jobPath;
	}

	public List<String> getJobParams() {
		return jobParams;
	}

	public List<String> getScheduleParams() {
		return scheduleParams;
	}

	public JobInfoDTO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public JobInfoDTO setJobPath(String jobPath) {
		this.jobPath = jobPath;
		return this;
	}

	public JobInfoDTO setJobParams(List<String> jobParams) {
		this.jobParams = jobParams;
		return this;
	}

	public JobInfoDTO setScheduleParams(List<String> scheduleParams) {
		this.scheduleParams = scheduleParams;
		return this;
	}

}
