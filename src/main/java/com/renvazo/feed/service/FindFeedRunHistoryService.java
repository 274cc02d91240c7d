package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;

/**
 * This interface is to find the domain object from the database.
 * 
 *
 */
public interface FindFeedRunHistoryService extends EcommService<FeedRunHistoryRequestInternal, FeedRunHistoryDTO> {

}
