package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.SchedulesAPIResponse;

/**
 * This interface is to get the entire domain objects from the database.
 * 
 *
 */
public interface FindAllScheduleByFilterService extends EcommService<ScheduleRequestInternal, SchedulesAPIResponse> {

}
