package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;

/**
 * This interface is used to create the domain object DO into the database.
 * 
 *
 */
public interface CreateFeedService extends EcommService<FeedRequestInternal, FeedDTO> {

}
