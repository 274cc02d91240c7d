/*
 * Deletes a feed: process converts the FeedRequestInternal into a FeedDO, hands it to
 * FeedProcess.delete and wraps whatever that call returns in a new FeedDTO.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.DeleteFeedService;
import com.renvazo.feed.validator.service.DeleteFeedValidator;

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
public class DeleteFeedServiceImpl implements DeleteFeedService {

	@Autowired
	private FeedProcess feedProcess;

	@Autowired
	private DeleteFeedValidator validator;

	/**
	 * Supplies the DeleteFeedValidator as the sole validation component, in a fresh list on every
	 * call.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedDTO process(FeedRequestInternal request) {
		FeedDO feedDO = feedProcess.delete(request.toDomainObject());
		// A new FeedDTO is created per call and filled through fromDomainObject from the object
		// that delete returns.
		return new FeedDTO().fromDomainObject(feedDO);
	}

}
