/*
 * Checks a feed job listing request: the collection id must be present, then FeedUtil decides
 * whether page and size are acceptable, and a false answer is raised as ERROR_INVALID_PAGINATION.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.util.FeedUtil;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to find all feed jobs
 *
 */

@Service
public class FindAllFeedJobValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		FeedJobRequestInternal request = (FeedJobRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// This runs only once a collection id exists, so a request lacking both reports the
		// collection id code.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}

	}
}
