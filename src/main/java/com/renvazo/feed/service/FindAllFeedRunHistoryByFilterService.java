package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistorysAPIResponse;

/**
 * This interface is to get the entire domain objects from the database.
 * 
 *
 */
public interface FindAllFeedRunHistoryByFilterService extends EcommService<FeedRunHistoryRequestInternal, FeedRunHistorysAPIResponse> {

}
