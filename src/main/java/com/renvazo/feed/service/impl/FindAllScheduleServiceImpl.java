/*
 * Serves a paged list of schedules through ScheduleProcess.findAll. The request is converted into
 * a ScheduleDO, the page that comes back is mapped entry by entry to ScheduleDTOs, and the result
 * goes into a new SchedulesAPIResponse together with its paging info when present. Only the
 * injected process and validator are held.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.model.exchange.response.SchedulesAPIResponse;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.FindAllScheduleService;
import com.renvazo.feed.validator.service.FindAllScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllScheduleServiceImpl implements FindAllScheduleService{

    @Autowired
    private ScheduleProcess scheduleProcess;

    @Autowired
    private FindAllScheduleValidator validator;

    /**
     * Creates a separate one-element list each time, holding the injected
     * FindAllScheduleValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public SchedulesAPIResponse process(ScheduleRequestInternal request) {
        ScheduleDO scheduleDO = request.toDomainObject();
        // Uses findAll rather than findAllByFilter; otherwise the flow matches the filtered
        // schedule service.
        PageableDO<ScheduleDO> schedulesDO = scheduleProcess.findAll(scheduleDO);
        // Stays null when the page is null or isEmpty() is true, so callers must handle a null
        // schedules list as the empty case.
        ArrayList<ScheduleDTO> scheduleResponseList = null;        
        if (schedulesDO != null && !schedulesDO.isEmpty()) {
            scheduleResponseList = new ArrayList<ScheduleDTO>();
            for(ScheduleDO scheduleDOtemp : schedulesDO.getResponseData()) {
                ScheduleDTO scheduleResponse = new ScheduleDTO().fromDomainObject(scheduleDOtemp);
                scheduleResponseList.add(scheduleResponse);
            }
        }               
        SchedulesAPIResponse schedulesAPIResponse = new SchedulesAPIResponse();
        schedulesAPIResponse.setSchedules(scheduleResponseList);
        // The paging info setter is skipped when either the page or its info is null.
        if (schedulesDO != null && schedulesDO.getPageableInfo() != null) {
            schedulesAPIResponse.setPageableInfo(schedulesDO.getPageableInfo());
        }
        return schedulesAPIResponse;
    }

}
