/*
 * Patch-update contract for feed run history, mapping a FeedRunHistoryRequestInternal to a
 * FeedRunHistoryDTO through EcommService.
 */
package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;

public interface PatchUpdateFeedRunHistoryService extends EcommService<FeedRunHistoryRequestInternal, FeedRunHistoryDTO> {

}
