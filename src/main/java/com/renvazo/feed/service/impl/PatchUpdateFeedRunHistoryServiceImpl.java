/*
 * Handles a patch request for a feed run history record as a Spring service bean. process turns
 * the request into a domain object, passes it to FeedRunHistoryProcess.patchUpdate, and maps the
 * returned domain object into a new FeedRunHistoryDTO. The injected validator is reachable only
 * through getValidator, and process never calls it, so this class runs no validation itself.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.PatchUpdateFeedRunHistoryService;
import com.renvazo.feed.validator.service.PatchUpdateFeedRunHistoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

public class PatchUpdateFeedRunHistoryServiceImpl implements PatchUpdateFeedRunHistoryService{

	@Autowired
	private FeedRunHistoryProcess feedRunHistoryProcess;
	
	@Autowired
	private PatchUpdateFeedRunHistoryValidator validator;
	
	/**
	 * Builds a new one-element list on every call, so a caller that changes the list leaves later
	 * calls unaffected.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedRunHistoryDTO process(FeedRunHistoryRequestInternal request) {
		FeedRunHistoryDO feedRunHistoryDO = feedRunHistoryProcess.patchUpdate(request.toDomainObject());
		return new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDO);
	}
	
}
