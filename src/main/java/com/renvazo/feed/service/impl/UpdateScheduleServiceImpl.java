/*
 * Updates a schedule as a Spring service bean. process converts the ScheduleRequestInternal into a
 * ScheduleDO, calls ScheduleProcess.update, and maps the returned ScheduleDO into a new
 * ScheduleDTO. getValidator exposes the injected UpdateScheduleValidator in a list, and process
 * performs no validation itself.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.UpdateScheduleService;
import com.renvazo.feed.validator.service.UpdateScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateScheduleServiceImpl implements UpdateScheduleService{

	@Autowired
	private ScheduleProcess scheduleProcess;
	
	@Autowired
	private UpdateScheduleValidator validator;
	
	/**
	 * Returns a newly built list each time, containing only the injected validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public ScheduleDTO process(ScheduleRequestInternal request) {
		ScheduleDO scheduleDO = scheduleProcess.update(request.toDomainObject());
		return new ScheduleDTO().fromDomainObject(scheduleDO);
	}
	
}
