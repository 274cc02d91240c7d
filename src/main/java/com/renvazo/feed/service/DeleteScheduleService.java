package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;

/**
 * This interface is used to delete the domain object into the database.
 * 
 *
 */
public interface DeleteScheduleService extends EcommService<ScheduleRequestInternal, ScheduleDTO> {

}
