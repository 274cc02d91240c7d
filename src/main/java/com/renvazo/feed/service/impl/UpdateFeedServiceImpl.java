/*
 * Updates a feed as a Spring service bean. process turns the FeedRequestInternal into a FeedDO,
 * lets FeedProcess.update produce the stored result, and maps that into a new FeedDTO. The
 * injected UpdateFeedValidator is only exposed through getValidator, which process does not call.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.UpdateFeedService;
import com.renvazo.feed.validator.service.UpdateFeedValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateFeedServiceImpl implements UpdateFeedService{

	@Autowired
	private FeedProcess feedProcess;
	
	@Autowired
	private UpdateFeedValidator validator;
	
	/**
	 * Every call builds its own one-element list.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedDTO process(FeedRequestInternal request) {
		FeedDO feedDO = feedProcess.update(request.toDomainObject());
		return new FeedDTO().fromDomainObject(feedDO);
	}
	
}
