/*
 * Checks an internal feed job request before an update. The wrapper's collection id must be
 * present, then the job id on the nested FeedJobRequest. Each missing value throws a
 * ValidateException with its response code, so a request lacking both reports only the collection
 * id error.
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

@Service
public class UpdateFeedJobValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel model) {
		FeedJobRequestInternal feedJobRequestInternal = (FeedJobRequestInternal) model;
		
		if (feedJobRequestInternal.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}
		
		FeedJobRequest feedJobRequest = feedJobRequestInternal.getFeedJobRequest();
		
		if (feedJobRequest.getJobId() == null) {
			throw new ValidateException(FeedJobResponseCode.ERROR_JOB_ID_REQUIRED.getCode());
		}		
	}
	
}
