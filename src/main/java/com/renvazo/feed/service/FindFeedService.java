package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;

/**
 * This interface is to find the domain object DO from the database.
 * 
 *
 */
public interface FindFeedService extends EcommService<FeedRequestInternal, FeedDTO> {

}
