package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;

/**
 * This interface is to find the domain object from the database.
 * 
 *
 */
public interface FindScheduleService extends EcommService<ScheduleRequestInternal, ScheduleDTO> {

}
