/*
 * Patch-update contract for feed jobs, mapping a FeedJobRequestInternal to a FeedJobDTO through
 * EcommService.
 */
package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;

public interface PatchUpdateFeedJobService extends EcommService<FeedJobRequestInternal, FeedJobDTO> {

}
