/*
 * Builds the outgoing JSON view of a feed from a FeedDO. fromDomainObject fills this same instance
 * through chained setters, each of which assigns one field and returns this. On the way it
 * converts nested job info through a fresh JobInfoDTO and turns timestamps into strings, and it
 * copies the remaining fields as they are. The getters expose the filled fields for serialization,
 * and the ApiModelProperty texts only describe the fields for API documentation, most of them
 * through ${...} keys rather than inline text.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.JobInfoDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "This model holds the feed information.")
public class FeedDTO extends OutputModel{

	private static final long serialVersionUID = 1L;

    @ApiModelProperty("${FeedDTO.feedId.ApiModelProperty.value}")
    private String feedId  ;
    @ApiModelProperty("${FeedDTO.serviceType.ApiModelProperty.value}")
    private String serviceType;
    @ApiModelProperty("${FeedDTO.serviceConfigs.ApiModelProperty.value}")
    private String [] serviceConfigs;
    @ApiModelProperty("${FeedDTO.name.ApiModelProperty.value}")
    private String  name;
    @ApiModelProperty("${FeedDTO.description.ApiModelProperty.value}")
    private String description;
    @ApiModelProperty("${FeedDTO.jobInfo.ApiModelProperty.value}")
    private JobInfoDTO jobInfo;
    /**
     * Boxed Boolean, so a missing value stays null in the DTO rather than turning into false.
     */
    @ApiModelProperty("${FeedDTO.allowParllelExecution.ApiModelProperty.value}")
    private Boolean allowParllelExecution;
    @ApiModelProperty("${FeedDTO.executionCluster.ApiModelProperty.value}")
    private String executionCluster;
    @ApiModelProperty(value = "Holds the created timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private String createdOn;
    @ApiModelProperty(value = "Holds the user identifier who has created this entry. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private long createdBy;
    @ApiModelProperty(value = "Holds the last updated timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private String updatedOn;
    @ApiModelProperty(value = "Holds the user identifier who has updated this entry lastly. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private long updatedBy;



   /**
    * Mutates and returns this rather than building a new object, so call it on a fresh instance,
    * as done below for JobInfoDTO. On a reused instance, jobInfo, createdOn and updatedOn keep
    * their earlier values whenever the FeedDO has null for them, because their setters are then
    * skipped. A null feedDO fails with a NullPointerException at the first getter.
    */
   @JsonIgnore
    public FeedDTO fromDomainObject(FeedDO feedDO){
       FeedDTO toRet = this.setFeedId(feedDO.getFeedId())
               .setServiceType(feedDO.getServiceType())
               .setName(feedDO.getName())
               .setServiceConfigs(feedDO.getServiceConfigs())
               .setDescription(feedDO.getDescription())
               .setAllowParllelExecution(feedDO.getAllowParllelExecution())
               .setExecutionCluster(feedDO.getExecutionCluster())
               .setCreatedBy(feedDO.getCreatedBy())
               .setUpdatedBy(feedDO.getUpdatedBy());

        // Job info is converted only when present; without it the field stays null and no nested
        // DTO is built.
        if(feedDO.getJobInfo() != null){
                toRet.setJobInfo(new JobInfoDTO().fromDomainObject(feedDO.getJobInfo()));
        }

        // Timestamps become text through the domain value's toString, so the string form follows
        // that type and is not formatted here. A null timestamp leaves the field unset instead of
        // failing on toString.
        if(feedDO.getCreatedOn()!=null){
            toRet.setCreatedOn(feedDO.getCreatedOn().toString());
        }
        if(feedDO.getUpdatedOn()!=null){
            toRet.setUpdatedOn(feedDO.getUpdatedOn().toString());
        }
       return toRet;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getServiceType() {
        return serviceType;
    }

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

    public String getCreatedOn() {
        return createdOn;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public long getUpdatedBy() {
        return updatedBy;
    }

    public FeedDTO setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public FeedDTO setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public FeedDTO setServiceConfigs(String[] serviceConfigs) {
        this.serviceConfigs = serviceConfigs;
        return this;
    }

    public FeedDTO setName(String name) {
        this.name = name;
        return this;
    }

    public FeedDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public FeedDTO setJobInfo(JobInfoDTO jobInfo) {
        this.jobInfo = jobInfo;
        return this;
    }

    public FeedDTO setAllowParllelExecution(Boolean allowParllelExecution) {
        this.allowParllelExecution = allowParllelExecution;
        return this;
    }

    public FeedDTO setExecutionCluster(String executionCluster) {
        this.executionCluster = executionCluster;
        return this;
    }

    public FeedDTO setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public FeedDTO setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public FeedDTO setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
        return this;
    }

    public FeedDTO setUpdatedBy(long updatedBy) {
        this.updatedBy = updatedBy;
        return this;
    }
}
