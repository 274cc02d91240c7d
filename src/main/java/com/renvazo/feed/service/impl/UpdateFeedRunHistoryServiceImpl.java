/*
 * Updates a feed run history record as a Spring service bean. process converts the request to a
 * FeedRunHistoryDO, sends it through FeedRunHistoryProcess.update (not patchUpdate), and maps the
 * returned object into a new FeedRunHistoryDTO. The UpdateFeedRunHistoryValidator is handed out by
 * getValidator but is never called from process.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.UpdateFeedRunHistoryService;
import com.renvazo.feed.validator.service.UpdateFeedRunHistoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateFeedRunHistoryServiceImpl implements UpdateFeedRunHistoryService{

	@Autowired
	private FeedRunHistoryProcess feedRunHistoryProcess;
	
	@Autowired
	private UpdateFeedRunHistoryValidator validator;
	
	/**
	 * A fresh single-element list is built per call, so callers may modify it freely.
	 */
	public List<ValidatorComponent> getValidator() {
		List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
		validatorComponentList.add(validator);
		return validatorComponentList;
	}

	@Override
	public FeedRunHistoryDTO process(FeedRunHistoryRequestInternal request) {
		FeedRunHistoryDO feedRunHistoryDO = feedRunHistoryProcess.update(request.toDomainObject());
		return new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDO);
	}
	
}
