package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;

/**
 * This interface is used to update the domain object into the database.
 * 
 *
 */
public interface UpdateFeedRunHistoryService extends EcommService<FeedRunHistoryRequestInternal, FeedRunHistoryDTO> {

}
