/*
 * Carries a job's id, path and two string parameter lists, and converts to and from the JobInfo
 * entity. fromEntity fills this instance and returns it, while toEntity builds a new JobInfo. This
 * class stores the list references it receives without copying them.
 */
package com.renvazo.feed.model.domain;

import com.renvazo.feed.model.entity.JobInfo;

import java.util.List;

public class JobInfoDO {

	private String jobId;
	private String jobPath;
	private List<String> jobParams; 
    private List<String> scheduleParams;
    
    /**
     * Overwrites all four fields of this instance and returns this; a null jobInfo throws
     * NullPointerException at the first getter.
     */
    public JobInfoDO fromEntity(JobInfo jobInfo) {
    	return this.setJobId(jobInfo.getJobId()).
    			setJobPath(jobInfo.getJobPath()).
    			setJobParams(jobInfo.getJobParams()).
    			setScheduleParams(jobInfo.getScheduleParams());
    }
    
    public JobInfo toEntity() {
    	return new JobInfo().
    			setJobId(this.getJobId()).
    			setJobPath(this.getJobPath()).
    			setJobParams(this.getJobParams()).
    			setScheduleParams(this.getScheduleParams());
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

	public JobInfoDO setJobId(String jobId) {
		this.jobId = jobId;
		return this;
	}

	public JobInfoDO setJobPath(String jobPath) {
		this.jobPath = jobPath;
		return this;
	}

	public JobInfoDO setJobParams(List<String> jobParams) {
		this.jobParams = jobParams;
		return this;
	}

	public JobInfoDO setScheduleParams(List<String> scheduleParams) {
		this.scheduleParams = scheduleParams;
		return this;
	}
	
	public JobInfoDO() {}

	/**
	 * Assigns the fields directly, with the same result as chaining the four setters on a
	 * no-argument instance.
	 */
	public JobInfoDO(String jobId, String jobPath, List<String> jobParams, List<String> scheduleParams) {		
		this.jobId = jobId;
		this.jobPath = jobPath;
		this.jobParams = jobParams;
		this.scheduleParams = scheduleParams;
	}
	
}
