/*
 * Looks up a single schedule. process converts the request to a ScheduleDO, retrieves the stored
 * schedule through ScheduleProcess.findById, and converts it into a ScheduleDTO. The class keeps
 * no state besides its injected process and validator.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.FindScheduleService;
import com.renvazo.feed.validator.service.FindScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindScheduleServiceImpl implements FindScheduleService {

    @Autowired
    private ScheduleProcess scheduleProcess;

    @Autowired
    private FindScheduleValidator validator;

    /**
     * Returns a newly built one-element list around the injected FindScheduleValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public ScheduleDTO process(ScheduleRequestInternal request) {        
        ScheduleDO scheduleDO = scheduleProcess.findById(request.toDomainObject());        
        return new ScheduleDTO().fromDomainObject(scheduleDO);
    }

}
