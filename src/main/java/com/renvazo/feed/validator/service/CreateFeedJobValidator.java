/*
 * Checks a feed job creation request before it is processed, throwing a ValidateException that
 * carries a response code on the first field that fails. The checks run in a fixed order:
 * collection id, job id, service type, then status. A request missing several fields therefore
 * reports only the earliest one.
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
 * Validator to create feed Job
 *
 */

@Service
public class CreateFeedJobValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		// The cast assumes the caller passes a FeedJobRequestInternal; any other InputModel fails
		// with ClassCastException before any response code is chosen.
		FeedJobRequestInternal request = (FeedJobRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		FeedJobRequest feedJobRequest = request.getFeedJobRequest();

		// Trimming makes a whitespace-only id such as "  " count as missing, the same as null or
		// "".
		if (feedJobRequest.getJobId() == null || feedJobRequest.getJobId().trim().isEmpty()) {
			throw new ValidateException(FeedJobResponseCode.ERROR_JOB_ID_REQUIRED.getCode());
		}
		
		if (feedJobRequest.getServiceType() == null) {
			throw new ValidateException(FeedJobResponseCode.ERROR_SERVICE_TYPE_REQUIRED.getCode());
		}

		if (feedJobRequest.getStatus() == null) {
			throw new ValidateException(FeedJobResponseCode.ERROR_STATUS_REQUIRED.getCode());
		}

	}
}
