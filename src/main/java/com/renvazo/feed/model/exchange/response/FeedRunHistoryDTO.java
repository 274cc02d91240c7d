/*
 * Builds the outgoing JSON view of one feed run from a FeedRunHistoryDO. It covers which run
 * request, business, collection, schedule, feed and job the run belongs to, when it started and
 * ended, its run and schedule status, and a summary document. fromDomainObject fills this same
 * instance through chained setters that each assign one field and return this, copying
 * identifiers, statuses, service type and summary as they are and turning the four time values
 * into strings only when present. The documentation keys for scheduleStatus and serviceType are
 * borrowed from ScheduleDTO and FeedDTO, so editing those keys changes these descriptions too.
 */
package com.renvazo.feed.model.exchange.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.mongodb.BasicDBObject;
import com.renvazo.core.validation.OutputModel;
import com.renvazo.feed.model.FeedRunStatus;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "This model holds the feed run history information.")
public class FeedRunHistoryDTO extends OutputModel{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("${FeedRunHistoryDTO.id.ApiModelProperty.value}")
    private  String  id   ;
    @ApiModelProperty("${FeedRunHistoryDTO.runRequestId.ApiModelProperty.value}")
    private  String runRequestId;
    /**
     * Primitive long, like createdBy and updatedBy, so it can't be null and reads as 0 until set.
     */
    @ApiModelProperty("${FeedRunHistoryDTO.businessId.ApiModelProperty.value}")
    private  long businessId ;
    @ApiModelProperty("${FeedRunHistoryDTO.collectionId.ApiModelProperty.value}")
    private  String collectionId ;
    @ApiModelProperty("${FeedRunHistoryDTO.scheduleId.ApiModelProperty.value}")
    private  String scheduleId ;
    @ApiModelProperty("${FeedRunHistoryDTO.feedId.ApiModelProperty.value}")
    private  String feedId ;
    @ApiModelProperty("${FeedRunHistoryDTO.jobId.ApiModelProperty.value}")
    private  String jobId ;
    @ApiModelProperty("${FeedRunHistoryDTO.startTime.ApiModelProperty.value}")
    private  String startTime ;
    @ApiModelProperty("${FeedRunHistoryDTO.endTime.ApiModelProperty.value}")
    private  String  endTime ;
    /**
     * The run's own FeedRunStatus, kept apart from scheduleStatus; each is filled from its own
     * getter, so the two can differ for the same record.
     */
    @ApiModelProperty("${FeedRunHistoryDTO.status.ApiModelProperty.value}")
    private FeedRunStatus status;
    @ApiModelProperty("${ScheduleDTO.status.ApiModelProperty.value}")
    private ScheduleStatus scheduleStatus;
    @ApiModelProperty("${FeedDTO.serviceType.ApiModelProperty.value}")
    private String serviceType;
    /**
     * Stays a MongoDB BasicDBObject, a map-like document, so its keys pass through to the JSON as
     * given instead of being modeled as fields of this class.
     */
    @ApiModelProperty("${FeedRunHistoryDTO.summary.ApiModelProperty.value}")
    private BasicDBObject summary;
    @ApiModelProperty(value = "Holds the created timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private  String createdOn ;
    @ApiModelProperty(value = "Holds the user identifier who has created this entry. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private  long createdBy ;
    @ApiModelProperty(value = "Holds the last updated timestamp of this entry. It is specified using the format: YYYY-MM-DD HH:MM:SS.", required = false, readOnly = true)
    private  String updatedOn ;
    @ApiModelProperty(value = "Holds the user identifier who has updated this entry lastly. This is a unique identifier which can be used to identify a user. This data is generated and maintained by the User microservice and logically referred in this microservice.", required = false, readOnly = true)
    private  long updatedBy ;


    /**
     * Mutates and returns this, so use a new instance for each record. On a reused instance, the
     * four time fields keep their older values whenever the source has null for them, because
     * their setters are then skipped. A null argument fails with a NullPointerException at the
     * first getter.
     */
    @JsonIgnore
    public FeedRunHistoryDTO fromDomainObject(FeedRunHistoryDO feedRunHistoryDO){
        // Each setter writes a distinct field, so their order does not matter; only the time
        // fields below depend on whether source values are present.
        FeedRunHistoryDTO toRet = this
                .setId(feedRunHistoryDO.getId())
                .setRunRequestId(feedRunHistoryDO.getRunRequestId())
                .setBusinessId(feedRunHistoryDO.getBusinessId())
                .setCollectionId(feedRunHistoryDO.getCollectionId())
                .setFeedId(feedRunHistoryDO.getFeedId())
                .setJobId(feedRunHistoryDO.getJobId())
                .setScheduleId(feedRunHistoryDO.getScheduleId())
                .setStatus(feedRunHistoryDO.getStatus())
                .setSummary(feedRunHistoryDO.getSummary())
                .setScheduleStatus(feedRunHistoryDO.getScheduleStatus())
                .setServiceType(feedRunHistoryDO.getServiceType())
                .setCreatedBy(feedRunHistoryDO.getCreatedBy())
                .setUpdatedBy(feedRunHistoryDO.getUpdatedBy());

        // Start and end times are turned into strings through their own toString, so the text
        // follows the domain type. A null end time simply leaves endTime null instead of failing.
        if(feedRunHistoryDO.getStartTime()!=null){
            toRet.setStartTime(feedRunHistoryDO.getStartTime().toString());
        }
        if(feedRunHistoryDO.getEndTime()!=null){
            toRet.setEndTime(feedRunHistoryDO.getEndTime().toString());
        }
        // Audit timestamps follow the same null rule.
        if(feedRunHistoryDO.getCreatedOn()!=null){
            toRet.setCreatedOn(feedRunHistoryDO.getCreatedOn().toString());
        }
        if(feedRunHistoryDO.getUpdatedOn()!=null){
            toRet.setUpdatedOn(feedRunHistoryDO.getUpdatedOn().toString());
        }
        return toRet;
    }

    public String getId() {
        return id;
    }

    public String getRunRequestId() {
        return runRequestId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public FeedRunStatus getStatus() {
        return status;
    }

    public ScheduleStatus getScheduleStatus() {
        return scheduleStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public BasicDBObject getSummary() {
        return summary;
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

    public FeedRunHistoryDTO setId(String id) {
        this.id = id;
        return this;
    }

    public FeedRunHistoryDTO setRunRequestId(String runRequestId) {
        this.runRequestId = runRequestId;
        return this;
    }

    public FeedRunHistoryDTO setBusinessId(long businessId) {
        this.businessId = businessId;
        return this;
    }

    public FeedRunHistoryDTO setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public FeedRunHistoryDTO setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        return this;
    }

    public FeedRunHistoryDTO setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public FeedRunHistoryDTO setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public FeedRunHistoryDTO setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public FeedRunHistoryDTO setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public FeedRunHistoryDTO setStatus(FeedRunStatus status) {
        this.status = status;
        return this;
    }

    public FeedRunHistoryDTO setScheduleStatus(ScheduleStatus scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
        return this;
    }

    public FeedRunHistoryDTO setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public FeedRunHistoryDTO setSummary(BasicDBObject summary) {
        this.summary = summary;
        return this;
    }

    public FeedRunHistoryDTO setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public FeedRunHistoryDTO setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public FeedRunHistoryDTO setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
        return this;
    }

    public FeedRunHistoryDTO setUpdatedBy(long updatedBy) {
        this.updatedBy = updatedBy;
        return this;
    }
}
