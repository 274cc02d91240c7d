/*
 * Creates a feed run history record: process converts the request into a FeedRunHistoryDO, passes
 * it to FeedRunHistoryProcess.create and copies the returned domain object into a new
 * FeedRunHistoryDTO.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.CreateFeedRunHistoryService;
import com.renvazo.feed.validator.service.CreateFeedRunHistoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateFeedRunHistoryServiceImpl implements CreateFeedRunHistoryService {

	@Autowired
	private FeedRunHistoryProcess feedRunHistoryProcess;

	@Autowired
	private CreateFeedRunHistoryValidator validator;

	/**
	 * Returns a new single-element list holding the create validator on each call, so no list is
	 * shared between callers.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedRunHistoryDTO process(FeedRunHistoryRequestInternal request) {
		FeedRunHistoryDO feedRunHistoryDO = feedRunHistoryProcess.create(request.toDomainObject());
		// The DTO is built from what create returns, not from the request, so any values set
		// during creation reach the caller.
		return new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDO);
	}

}
