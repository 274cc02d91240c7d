package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedsAPIResponse;

/**
 * This interface is to get the entire domain objects DO from the database.
 * 
 *
 */
public interface FindAllFeedService extends EcommService<FeedRequestInternal, FeedsAPIResponse> {

}
