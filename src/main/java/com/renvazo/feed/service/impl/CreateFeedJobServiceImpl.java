/*
 * Creates a feed job: process turns the request into a FeedJobDO, hands it to
 * FeedJobProcess.create and wraps the returned object in a new FeedJobDTO, while getValidator
 * exposes the single CreateFeedJobValidator tied to this operation.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.CreateFeedJobService;
import com.renvazo.feed.validator.service.CreateFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateFeedJobServiceImpl implements CreateFeedJobService {

	@Autowired
	private FeedJobProcess feedJobProcess;

	@Autowired
	private CreateFeedJobValidator validator;

	/**
	 * Builds a fresh list on every call, so a caller may change it without touching the service,
	 * and it holds exactly one entry when returned.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedJobDTO process(FeedJobRequestInternal request) {
		FeedJobDO feedJobDO = feedJobProcess.create(request.toDomainObject());
		return new FeedJobDTO().fromDomainObject(feedJobDO);
	}

}
