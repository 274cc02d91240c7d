package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;

/**
 * This interface is used to update the domain object into the database.
 * 
 *
 */
public interface UpdateFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobDTO> {

}
