package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;

/**
 * This interface is to find the domain object from the database.
 * 
 *
 */
public interface FindFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobDTO> {

}
