/*
 * Deletes a feed run history record: process maps the request to a FeedRunHistoryDO, calls
 * FeedRunHistoryProcess.delete with it and turns the returned domain object into a new
 * FeedRunHistoryDTO.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.DeleteFeedRunHistoryService;
import com.renvazo.feed.validator.service.DeleteFeedRunHistoryValidator;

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
public class DeleteFeedRunHistoryServiceImpl implements DeleteFeedRunHistoryService {

	@Autowired
	private FeedRunHistoryProcess feedRunHistoryProcess;

	@Autowired
	private DeleteFeedRunHistoryValidator validator;

	/**
	 * Returns a new list on each call containing only the DeleteFeedRunHistoryValidator, so
	 * callers never share one list instance.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedRunHistoryDTO process(FeedRunHistoryRequestInternal request) {
		FeedRunHistoryDO feedRunHistoryDO = feedRunHistoryProcess.delete(request.toDomainObject());
		return new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDO);
	}

}
