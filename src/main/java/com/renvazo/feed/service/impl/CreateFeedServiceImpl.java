/*
 * Creates a feed: process maps the FeedRequestInternal to a FeedDO, hands it to FeedProcess.create
 * and converts the result into a new FeedDTO, while getValidator supplies the CreateFeedValidator
 * as the only validation component.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.CreateFeedService;
import com.renvazo.feed.validator.service.CreateFeedValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class consists of all the attributes and methods used to create 
 * the domain object DO. 
 * 
 *
 */
@Service
public class CreateFeedServiceImpl implements CreateFeedService {

	@Autowired
	private FeedProcess feedProcess;

	@Autowired
	private CreateFeedValidator validator;

	/**
	 * A new list is built per call, holding only the injected validator.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedDTO process(FeedRequestInternal request) {
		FeedDO feedDO = feedProcess.create(request.toDomainObject());
		return new FeedDTO().fromDomainObject(feedDO);
	}

}
