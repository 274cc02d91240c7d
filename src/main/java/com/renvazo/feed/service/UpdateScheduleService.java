package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;

/**
 * This interface is used to update the domain object into the database.
 * 
 *
 */
public interface UpdateScheduleService extends EcommService<ScheduleRequestInternal, ScheduleDTO> {

}
