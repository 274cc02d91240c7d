/*
 * Nested value held inside a Feed document under jobInfo: a job id, a job path, and two lists of
 * string parameters, one for the job and one for its schedule. It has no collection of its own,
 * and QJobInfo provides its paths for queries inside Feed.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.annotations.Config;

import java.io.Serializable;
import java.util.List;

@Config(defaultVariableName = "jobinfo")
public class JobInfo implements Serializable {

  private static final long serialVersionUID = 5792770679529558587L;

  private String jobId;
  private String jobPath;
  /**
   * Both lists are returned and stored by reference, so a caller's edits change this object.
   */
  private List<String> jobParams;
  private List<String> scheduleParams;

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

  public JobInfo setJobId(String jobId) {
    this.jobId = jobId;
    return this;
  }

  public JobInfo setJobPath(String jobPath) {
    this.jobPath = jobPath;
    return this;
  }

  public JobInfo setJobParams(List<String> jobParams) {
    this.jobParams = jobParams;
    return this;
  }

  public JobInfo setScheduleParams(List<String> scheduleParams) {
    this.scheduleParams = scheduleParams;
    return this;
  }
}
