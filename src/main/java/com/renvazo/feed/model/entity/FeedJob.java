/*
 * Maps a document of the MongoDB "feedjob" collection: a job tied to a feed, a collection and a
 * business, with a status and a list of name/value parameters. Unlike Feed, its key is a BSON
 * ObjectId, so callers either leave id null for the store to assign on insert or supply an
 * ObjectId of their own. Audit fields come from FeedAuditEntry, and QFeedJob mirrors the fields
 * for Querydsl. Setters return this, so a job can be built in one chain.
 */
package com.renvazo.feed.model.entity;

import com.querydsl.core.annotations.Config;
import com.renvazo.feed.model.JobStatus;

import java.util.List;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection = "feedjob")
@Config(defaultVariableName = "feedjob")

// Consist of job parameters
public class FeedJob extends FeedAuditEntry {

    private static final long serialVersionUID = 1L;

    @Id
    private ObjectId id;

    @Field("jobId")
    private String jobId;

    private String serviceType;
    @Field("feedId")
    private String feedId;
    @Field("collectionId")
    private String collectionId;
    /**
     * It is a primitive long, so a document missing this key reads back as 0, not null.
     */
    @Field("businessId")
    private long businessId;
    @Field("name")
    private String name;
    @Field("description")
    private String description;

    /**
     * Spring Data MongoDB stores an enum as its constant name, so renaming a JobStatus constant
     * leaves existing documents unreadable under the new name.
     */
    @Enumerated(EnumType.STRING)
    @Field("status")
    private JobStatus status;

    /**
     * An embedded list of JobParam name/value pairs that keeps the order it was stored in. The
     * getter returns the live list, so edits a caller makes to it change this entity.
     */
    @Field("jobParams")
    private List<JobParam> jobParams;

    public ObjectId getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public long getBusinessId() {
        return businessId;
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

    public List<JobParam> getJobParams() {
        return jobParams;
    }

    public FeedJob setId(ObjectId id) {
        this.id = id;
        return this;
    }

    public FeedJob setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public FeedJob setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public FeedJob setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public FeedJob setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    public FeedJob setBusinessId(long businessId) {
        this.businessId = businessId;
        return this;
    }

    public FeedJob setName(String name) {
        this.name = name;
        return this;
    }

    public FeedJob setDescription(String description) {
        this.description = description;
        return this;
    }

    public FeedJob setStatus(JobStatus status) {
        this.status = status;
        return this;
    }

    public FeedJob setJobParams(List<JobParam> jobParams) {
        this.jobParams = jobParams;
        return this;
    }

}
