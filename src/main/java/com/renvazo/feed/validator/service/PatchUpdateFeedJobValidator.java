/*
 * Checks a feed job patch request, which needs only the collection id and a job id; service type
 * and status, which creation demands, are not required by this check.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedJobResponseCode;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedJobRequest;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to patch update feed Job
 *
 */

@Service
public class PatchUpdateFeedJobValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		FeedJobRequestInternal request = (FeedJobRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		FeedJobRequest feedJobRequest = request.getFeedJobRequest();

		// Only null fails here, so a blank job id passes, unlike creation, which trims it and
		// rejects blanks.
		if (feedJobRequest.getJobId() == null) {
			throw new ValidateException(FeedJobResponseCode.ERROR_JOB_ID_REQUIRED.getCode());
		}
	}
}
