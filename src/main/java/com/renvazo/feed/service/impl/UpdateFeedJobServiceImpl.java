/*
 * Updates a feed job as a Spring service bean. process maps the FeedJobRequestInternal to a
 * FeedJobDO, passes it to FeedJobProcess.update, and converts the returned FeedJobDO into a new
 * FeedJobDTO. getValidator exposes the injected UpdateFeedJobValidator in a list, and no
 * validation happens inside process.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.UpdateFeedJobService;
import com.renvazo.feed.validator.service.UpdateFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateFeedJobServiceImpl implements UpdateFeedJobService{

	@Autowired
	private FeedJobProcess feedJobProcess;
	
	@Autowired
	private UpdateFeedJobValidator validator;
	
	/**
	 * Returns a new list on each call, holding only the injected validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedJobDTO process(FeedJobRequestInternal request) {
		FeedJobDO feedJobDO = feedJobProcess.update(request.toDomainObject());
		return new FeedJobDTO().fromDomainObject(feedJobDO);
		
	}
	
}
