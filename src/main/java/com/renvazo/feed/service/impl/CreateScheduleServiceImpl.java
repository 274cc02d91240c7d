/*
 * Creates a schedule: process converts the request into a ScheduleDO and passes it with the
 * request's auth token to ScheduleProcess.create, then wraps the returned object in a new
 * ScheduleDTO.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.CreateScheduleService;
import com.renvazo.feed.validator.service.CreateScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateScheduleServiceImpl implements CreateScheduleService {

	@Autowired
	private ScheduleProcess scheduleProcess;

	@Autowired
	private CreateScheduleValidator validator;

	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public ScheduleDTO process(ScheduleRequestInternal request) {
		// Unlike the other create services here, the schedule process also receives the auth token
		// taken from the request, alongside the domain object.
		ScheduleDO scheduleDO = scheduleProcess.create(request.toDomainObject(), request.getAuthToken());
		return new ScheduleDTO().fromDomainObject(scheduleDO);
	}

}
