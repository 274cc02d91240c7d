package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;

/**
 * This interface is used to delete the domain object into the database.
 * 
 *
 */
public interface DeleteFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobDTO> {

}
