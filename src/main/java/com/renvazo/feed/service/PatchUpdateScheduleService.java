/*
 * Patch-update contract for schedules, mapping a ScheduleRequestInternal to a ScheduleDTO through
 * EcommService.
 */
package com.renvazo.feed.service;

import com.renvazo.core.EcommService;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;

public interface PatchUpdateScheduleService extends EcommService<ScheduleRequestInternal, ScheduleDTO> {

}
