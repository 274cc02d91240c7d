package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobsAPIResponse;

/**
 * This interface is to get the entire domain objects from the database.
 * 
 *
 */
public interface FindAllFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobsAPIResponse> {

}
