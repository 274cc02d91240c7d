package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;

/**
 * This interface is used to create the domain object into the database.
 * 
 *
 */
public interface CreateFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobDTO> {

}
