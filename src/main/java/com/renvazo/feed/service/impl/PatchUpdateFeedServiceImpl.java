/*
 * Serves patch requests for feeds as a Spring service bean. process converts the
 * FeedRequestInternal to a FeedDO, hands it to FeedProcess.patchUpdate, and maps the result into a
 * fresh FeedDTO. getValidator returns the injected PatchUpdateFeedValidator wrapped in a list, and
 * process does not use it.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.PatchUpdateFeedService;
import com.renvazo.feed.validator.service.PatchUpdateFeedValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateFeedServiceImpl implements PatchUpdateFeedService{

	@Autowired
	private FeedProcess feedProcess;
	
	@Autowired
	private PatchUpdateFeedValidator validator;
	
	/**
	 * Creates a new list per call that holds just the one validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedDTO process(FeedRequestInternal request) {
		FeedDO feedDO = feedProcess.patchUpdate(request.toDomainObject());
		return new FeedDTO().fromDomainObject(feedDO);
	}
	
}
