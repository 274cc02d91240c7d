/*
 * Builds the outgoing JSON view of a feed job from a FeedJobDO, including its business and
 * collection ids, status and parameters. fromDomainObject fills this same instance with chained
 * setters that each assign one field and return this, and it copies the scalar fields and the
 * JobStatus as they are. Job parameters are mapped one by one into JobParamDTO through its static
 * converter. The two timestamps are turned into strings only when present, and the getters then
 * expose the filled fields to serialization.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.JobParamDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.stream.Collectors;

@ApiModel(description = "This model holds the feed job information.")
public class FeedJobDTO extends OutputModel {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("${FeedJobDTO.feedId.ApiModelProperty.value}")
    private String feedId;
    @ApiModelProperty("${FeedJobDTO.jobId.ApiModelProperty.value}")
    private String jobId;
    /**
     * Primitive long, so an unset business id serializes as 0, never as null.
     */
    @ApiModelProperty("${FeedJobDTO.businessId.ApiModelProperty.value}")
    private long businessId;
    @ApiModelProperty("${FeedJobDTO.collectionId.ApiModelProperty.value}")
    private String collectionId;
    @ApiModelProperty("${FeedJobDTO.serviceType.ApiModelProperty.value}")
    private String serviceType;
    @ApiModelProperty("${FeedJobDTO.name.ApiModelProperty.value}")
    private String name;
    @ApiModelProperty("${FeedJobDTO.description.ApiModelProperty.value}")
    private String description;
    /**
     * Keeps the JobStatus enum type itself, so the JSON mapper, not this class, decides how the
     * status is written.
     */
    @ApiModelProperty("${FeedJobDTO.status.ApiModelProperty.value}")
    private JobStatus status;
    /**
     * Stays null unless the source job has at least one parameter.
     */
    @ApiModelProperty("${FeedJobDTO.jobParams.ApiModelProperty.value}")
    private List<JobParamDTO> jobParams;
    @ApiModelProperty(value = "Holds the created timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private String createdOn;
    @ApiModelProperty(value = "Holds the user identifier who has created this entry. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private long createdBy;
    @ApiModelProperty(value = "Holds the last updated timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private String updatedOn;
    @ApiModelProperty(value = "Holds the user identifier who has updated this entry lastly. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private long updatedBy;



    /**
     * Returns this, not a copy, so call it on a new FeedJobDTO. On a reused instance, jobParams,
     * createdOn and updatedOn keep their earlier values whenever the source lacks them, since
     * those setters are skipped. A null feedJobDO fails with a NullPointerException on the first
     * getter.
     */
    @JsonIgnore
    public FeedJobDTO fromDomainObject(FeedJobDO feedJobDO){
        FeedJobDTO toRet = this
                .setJobId(feedJobDO.getJobId())
                .setServiceType(feedJobDO.getServiceType())
                .setFeedId(feedJobDO.getFeedId())
                .setBusinessId(feedJobDO.getBusinessId())
                .setCollectionId(feedJobDO.getCollectionId())
                .setName(feedJobDO.getName())
                .setDescription(feedJobDO.getDescription())
                .setStatus(feedJobDO.getStatus())
                .setCreatedBy(feedJobDO.getCreatedBy())
                .setUpdatedBy(feedJobDO.getUpdatedBy());

        // Both null and empty parameter lists are skipped, so an empty list in the domain object
        // reaches clients as a null jobParams rather than an empty array. A list of three params
        // becomes a list of three JobParamDTOs in the same order, because a stream over a list
        // keeps its order and toList collects in that order.
        if(feedJobDO.getJobParams()!= null && !feedJobDO.getJobParams().isEmpty()){
            toRet.setJobParams(feedJobDO.getJobParams().stream().map(s->JobParamDTO.fromDomainObject(s)).collect(Collectors.toList()));
        }
        // Timestamps are turned into strings with the domain type's toString and skipped when
        // null, which avoids a NullPointerException on toString.
        if(feedJobDO.getCreatedOn()!=null){
            toRet.setCreatedOn(feedJobDO.getCreatedOn().toString());
        }
        if(feedJobDO.getUpdatedOn()!=null){
            toRet.setUpdatedOn(feedJobDO.getUpdatedOn().toString());
        }
        return toRet;
    }


    public String getFeedId() {
        return feedId;
    }

    public String getJobId() {
        return jobId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getCollectionId() {
        return collectionId;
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

    public FeedJobDTO setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public FeedJobDTO setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public FeedJobDTO setBusinessId(long businessId) {
        this.businessId = businessId;
        return this;
    }

    public FeedJobDTO setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public FeedJobDTO setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public FeedJobDTO setName(String name) {
        this.name = name;
        return this;
    }

    public FeedJobDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public FeedJobDTO setStatus(JobStatus status) {
        this.status = status;
        return this;
    }

    public FeedJobDTO setJobParams(List<JobParamDTO> jobParams) {
        this.jobParams = jobParams;
        return this;
    }

    public FeedJobDTO setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public FeedJobDTO setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public FeedJobDTO setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
        return this;
    }

    public FeedJobDTO setUpdatedBy(long updatedBy) {
        this.updatedBy = updatedBy;
        return this;
    }
}
