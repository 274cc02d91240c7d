/*
 * Builds the request that runs a feed job. constructRequest takes the job path, service type and
 * service configs from the feed, merges the feed job's parameters with the schedule's parameters,
 * appends four identifiers of the current run, and converts each parameter into a
 * JobScheduleParam. The auth token is left unset by constructRequest.
 */
package com.renvazo.feed.processor.model;

import com.renvazo.feed.constant.FeedConstants;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.domain.JobParamDO;
import com.renvazo.feed.model.domain.ScheduleDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Model class holding Job Parameters expected by kettle Job to run
 * 
 *
 */
public class JobScheduleRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String jobId;
    
    private String serviceType;
    
    private String authToken;
    
    private String[] serviceConfigs;
    
    private List<JobScheduleParam> jobParameters;
    
    /**
     * Precondition: all four arguments and feedDO.getJobInfo() must be non-null, since each is
     * dereferenced. When the merge yields null because both sources are empty, a fresh list is
     * used so the run identifiers can still be appended. The result therefore always holds at
     * least four parameters.
     */
    public static JobScheduleRequest constructRequest(FeedDO feedDO, FeedJobDO feedJobDO, ScheduleDO scheduleDO, FeedRunHistoryDO feedRunHistoryDO) {
        JobScheduleRequest toRet = new JobScheduleRequest().setJobId(feedDO.getJobInfo().getJobPath()).setServiceType(feedDO.getServiceType()).setServiceConfigs(feedDO.getServiceConfigs());
        List<JobParamDO> params = mergeJobAndScheduleParams(feedJobDO.getJobParams(), scheduleDO.getParams());
        if (params == null) {
            params = new ArrayList<>();
        }
        appendAdditionalParams(params, feedRunHistoryDO);
        // Stream order follows the merged list, so the four run identifiers stay last while the
        // merged entries before them come from a HashMap and have no fixed order.
        toRet.setJobParameters(params.stream().map(entityJobParam -> new JobScheduleParam().setName(entityJobParam.getName()).setStringValue(entityJobParam.getStringValue())).collect(Collectors.toList()));
        return toRet;
    }

    /**
     * Adds the feed id, job id, schedule id and history id of this run under the FeedConstants
     * names. Nothing checks for existing names, so a job or schedule parameter already using one
     * of these names yields two entries with that name.
     */
    private static void appendAdditionalParams(List<JobParamDO> params, FeedRunHistoryDO feedRunHistoryDO) {
        params.add(new JobParamDO(FeedConstants.FEED_ID, feedRunHistoryDO.getFeedId()));
        params.add(new JobParamDO(FeedConstants.FEED_JOB_ID, feedRunHistoryDO.getJobId()));
        params.add(new JobParamDO(FeedConstants.SCHEDULE_ID, feedRunHistoryDO.getScheduleId()));
        params.add(new JobParamDO(FeedConstants.HISTORY_ID, feedRunHistoryDO.getId()));
    }

    /**
     * Merges by name. Job parameters go in first and schedule parameters second, so on a clash the
     * schedule entry replaces the job entry. Example: job {a=1, b=2} with schedule {b=3} gives
     * {a=1, b=3}, in no set order. Duplicate names within one list keep the last entry. Returns
     * null, not an empty list, when both inputs are null or empty.
     */
    private static List<JobParamDO> mergeJobAndScheduleParams(List<JobParamDO> jobParams, List<JobParamDO> scheduleParams) {
        List<JobParamDO> toRet = null;
        Map<String, JobParamDO> paramMap = new HashMap<>();
        
        if (jobParams != null && !jobParams.isEmpty()) {
            jobParams.forEach(jobParam -> {
                paramMap.put(jobParam.getName(), jobParam);
            });
        }
        
        if (scheduleParams != null && !scheduleParams.isEmpty()) {
            scheduleParams.forEach(scheduleParam -> {
                paramMap.put(scheduleParam.getName(), scheduleParam);
            });
        }
        if (!paramMap.isEmpty()) {
            toRet = paramMap.values().stream().collect(Collectors.toList());
        }
        return toRet;
    }

    public String getJobId() {
        return jobId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String[] getServiceConfigs() {
        return serviceConfigs;
    }

    public List<JobScheduleParam> getJobParameters() {
        return jobParameters;
    }

    public JobScheduleRequest setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public JobScheduleRequest setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public JobScheduleRequest setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public JobScheduleRequest setServiceConfigs(String[] serviceConfigs) {
        this.serviceConfigs = serviceConfigs;
        return this;
    }

    public JobScheduleRequest setJobParameters(List<JobScheduleParam> jobParameters) {
        this.jobParameters = jobParameters;
        return this;
    }

    /**
     * Starts with an empty, non-null list so getJobParameters returns a list before
     * setJobParameters is called. setJobParameters can still replace it with null.
     */
    public JobScheduleRequest(){
        this.jobParameters = new ArrayList<>();
    }
}
