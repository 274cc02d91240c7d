/*
 * Wraps a list of feed jobs with optional paging details for a response that returns many jobs.
 * Unlike the other DTOs here, its setters return void and cannot be chained.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.renvazo.core.validation.OutputModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(description = "This model holds the response data of multiple feed jobs.")
public class FeedJobsAPIResponse extends OutputModel {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("${FeedJobsAPIResponse.feedJobs.ApiModelProperty.value}")
    private List<FeedJobDTO> feedJobs;
    /**
     * Left out of the JSON output when it is null or counts as empty under Jackson's NON_EMPTY
     * rule, so a response without paging carries only feedJobs.
     */
    @ApiModelProperty(value = "${FeedJobsAPIResponse.pageableInfo.ApiModelProperty.value}", required = false, readOnly = true )
    @JsonInclude(value = JsonInclude.Include.NON_EMPTY, content = JsonInclude.Include.NON_NULL)
    private PageableInfo pageableInfo;


    public List<FeedJobDTO> getFeedJobs() {
        return feedJobs;
    }

    
    public PageableInfo getPageableInfo() {
        return pageableInfo;
    }

    
    public void setFeedJobs(List<FeedJobDTO> feedJobs) {
        this.feedJobs = feedJobs;
    }

    
    public void setPageableInfo(PageableInfo pageableInfo) {
        this.pageableInfo = pageableInfo;
    }

}
