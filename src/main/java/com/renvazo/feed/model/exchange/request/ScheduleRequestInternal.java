package com.renvazo.feed.model.exchange.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.renvazo.core.validation.InputModel;
import com.renvazo.feed.model.domain.ScheduleDO;

public class ScheduleRequestInternal extends InputModel {
    private static final long serialVersionUID = 1L;
    
    private long businessId;
    private String collectionId;
    private ScheduleRequest scheduleRequest;
    private String feedId;
    private String jobId;
    private String authToken;
    private String filters;
    private int page;
    private int size;


    /**
     * Starts from the nested request's own domain object so its schedule fields survive, then sets
     * business, collection, job, feed, page, size and filters from this wrapper. For example, a
     * nested request with feed id A and a wrapper feedId of B gives a ScheduleDO whose feed id is
     * B. With no nested request, only these wrapper fields reach the fresh ScheduleDO.
     */
    @JsonIgnore
    public ScheduleDO toDomainObject() {
        ScheduleDO toRet = null;
        if(this.scheduleRequest != null){
            toRet = this.scheduleRequest.toDomainObject();
        }else{
            toRet = new ScheduleDO();
        }
        // Filters are read from the field directly rather than through getFilters; the other
        // values go through their getters.
        return toRet.setBusinessId(getBusinessId())
                .setCollectionId(getCollectionId())
                .setJobId(getJobId())
                .setFeedId(getFeedId())
                .setPage(getPage())
                .setSize(getSize())
                .setFilters(this.filters);
    }

    
    public long getBusinessId() {
        return businessId;
    }
    
    
    public String getCollectionId() {
        return collectionId;
    }

    
    public ScheduleRequest getScheduleRequest() {
        return scheduleRequest;
    }
     
     
    public String getFeedId() {
        return feedId;
    }
    
    
    public String getJobId() {
        return jobId;
    }
    
    
    public String getAuthToken() {
        return authToken;
    }

    
    public String getFilters() {
        return filters;
    }

    
    public int getPage() {
        return page;
    }
     
     
    public int getSize() {
        return size;
    }

    
    public ScheduleRequestInternal setBusinessId(long businessId) {
        this.businessId = businessId;
        return this;
    }


    public ScheduleRequestInternal setCollectionId(String collectionId) {
        this.collectionId = collectionId;
        return this;
    }

    
    public ScheduleRequestInternal  setScheduleRequest(ScheduleRequest  scheduleRequest) {
        this.scheduleRequest = scheduleRequest;
        return this;
    }
     

    public ScheduleRequestInternal  setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }
    
    
    public ScheduleRequestInternal  setJobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    
    public ScheduleRequestInternal  setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;          
    }
    
    
    public ScheduleRequestInternal  setFilters(String filters) {
        this.filters = filters;
        return this;
    }

    
    public ScheduleRequestInternal  setPage(int page) {
        this.page = page;
        return this;
    }

    
    public ScheduleRequestInternal  setSize(int size) {
        this.size = size;
        return this;          
    }
}
