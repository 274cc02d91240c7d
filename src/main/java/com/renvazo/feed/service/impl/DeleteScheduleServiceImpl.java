/*
 * Deletes a schedule: process maps the request to a ScheduleDO, passes it to
 * ScheduleProcess.delete and returns a new ScheduleDTO built from the returned object.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.DeleteScheduleService;
import com.renvazo.feed.validator.service.DeleteScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeleteScheduleServiceImpl implements DeleteScheduleService {

	@Autowired
	private ScheduleProcess scheduleProcess;

	@Autowired
	private DeleteScheduleValidator validator;

	/**
	 * Builds a new one-item list holding the DeleteScheduleValidator on each call.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public ScheduleDTO process(ScheduleRequestInternal request) {
		// Unlike schedule creation, the delete call receives no auth token, and only the domain
		// object is passed to the process layer.
		ScheduleDO scheduleDO = scheduleProcess.delete(request.toDomainObject());
		return new ScheduleDTO().fromDomainObject(scheduleDO);
	}

}
