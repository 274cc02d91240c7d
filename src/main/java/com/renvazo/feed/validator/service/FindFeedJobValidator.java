/*
 * Checks a feed job lookup request, requiring only the collection id on the wrapper; neither the
 * job id nor the nested request is examined.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to find feed Job
 *
 */

@Service
public class FindFeedJobValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		// The cast requires a FeedJobRequestInternal; any other InputModel type throws
		// ClassCastException.
		FeedJobRequestInternal request = (FeedJobRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}
	}
}
