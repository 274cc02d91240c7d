/*
 * Serves a filtered, paged lookup of schedules. process converts the internal request into a
 * ScheduleDO, calls ScheduleProcess.findAllByFilter, maps each returned ScheduleDO to a
 * ScheduleDTO, and sets that list, plus any paging info, on a new SchedulesAPIResponse.
 * getValidator supplies the injected filter validator as a list. There is no other state.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.model.exchange.response.SchedulesAPIResponse;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.FindAllScheduleByFilterService;
import com.renvazo.feed.validator.service.FindAllScheduleByFilterValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllScheduleByFilterServiceImpl implements FindAllScheduleByFilterService {

    @Autowired
    private ScheduleProcess scheduleProcess;

    @Autowired
    private FindAllScheduleByFilterValidator validator;

    /**
     * Returns a new list with one entry, the injected FindAllScheduleByFilterValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public SchedulesAPIResponse process(ScheduleRequestInternal request) {
        ScheduleDO scheduleDO = request.toDomainObject();
        PageableDO<ScheduleDO> schedulesDO = scheduleProcess.findAllByFilter(scheduleDO);
        // Null rather than empty: a null page or one whose isEmpty() is true leaves the schedules
        // list null in the response.
        ArrayList<ScheduleDTO> scheduleResponseList = null;        
        if (schedulesDO != null && !schedulesDO.isEmpty()) {
            scheduleResponseList = new ArrayList<ScheduleDTO>();
            // Reached only when the guard passes, so getResponseData() is never read from a null
            // page; two domain objects yield two DTOs in the same order.
            for(ScheduleDO scheduleDOtemp : schedulesDO.getResponseData()) {
                ScheduleDTO scheduleResponse = new ScheduleDTO().fromDomainObject(scheduleDOtemp);
                scheduleResponseList.add(scheduleResponse);
            }
        }               
        SchedulesAPIResponse schedulesAPIResponse = new SchedulesAPIResponse();
        schedulesAPIResponse.setSchedules(scheduleResponseList);
        // The short-circuit on schedulesDO being null prevents getPageableInfo from running on a
        // missing page.
        if (schedulesDO != null && schedulesDO.getPageableInfo() != null) {
            schedulesAPIResponse.setPageableInfo(schedulesDO.getPageableInfo());
        }
        return schedulesAPIResponse;
    }

}
