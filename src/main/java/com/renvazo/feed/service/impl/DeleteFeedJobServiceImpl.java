/*
 * Deletes a feed job: process turns the request into a FeedJobDO, passes it to
 * FeedJobProcess.delete and converts the object that call returns into a new FeedJobDTO for the
 * caller.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.DeleteFeedJobService;
import com.renvazo.feed.validator.service.DeleteFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class consists of all the attributes and methods used to delete 
 * the domain object DO. 
 * 
 *
 */
@Service
public class DeleteFeedJobServiceImpl implements DeleteFeedJobService {

	@Autowired
	private FeedJobProcess feedJobProcess;

	@Autowired
	private DeleteFeedJobValidator validator;

	/**
	 * Exposes the DeleteFeedJobValidator as the one validation component, in a list built afresh
	 * on each call.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedJobDTO process(FeedJobRequestInternal request) {
		FeedJobDO feedJobDO = feedJobProcess.delete(request.toDomainObject());
		// The response is built from delete's return value, so its contents depend on what the
		// process layer hands back.
		return new FeedJobDTO().fromDomainObject(feedJobDO);
	}

}
