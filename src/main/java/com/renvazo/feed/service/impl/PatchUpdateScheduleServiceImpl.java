/*
 * Applies a patch to a schedule as a Spring service bean. The ScheduleRequestInternal becomes a
 * ScheduleDO, ScheduleProcess.patchUpdate yields the resulting ScheduleDO, and that is mapped into
 * a new ScheduleDTO for the caller. The injected PatchUpdateScheduleValidator is offered only
 * through getValidator, which process never invokes.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.ScheduleDO;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.model.exchange.response.ScheduleDTO;
import com.renvazo.feed.process.ScheduleProcess;
import com.renvazo.feed.service.PatchUpdateScheduleService;
import com.renvazo.feed.validator.service.PatchUpdateScheduleValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateScheduleServiceImpl implements PatchUpdateScheduleService{

	@Autowired
	private ScheduleProcess scheduleProcess;
	
	@Autowired
	private PatchUpdateScheduleValidator validator;
	
	/**
	 * Each call returns a fresh one-element list, so changing it cannot reach other callers.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public ScheduleDTO process(ScheduleRequestInternal request) {
		// The process layer's result goes directly into the DTO mapping below.
		ScheduleDO scheduleDO = scheduleProcess.patchUpdate(request.toDomainObject());
		return new ScheduleDTO().fromDomainObject(scheduleDO);
	}
	
}
