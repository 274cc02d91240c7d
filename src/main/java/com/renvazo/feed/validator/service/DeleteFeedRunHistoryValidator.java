/*
 * Checks a feed run history delete request, which needs the collection id and an id, both read
 * straight from the wrapper rather than from a nested request body; either missing value ends the
 * method with a ValidateException.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedRunHistoryResponseCode;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to delete feed run history
 *
 */

@Service
public class DeleteFeedRunHistoryValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModal) {

		FeedRunHistoryRequestInternal request = (FeedRunHistoryRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// The collection id is tested first, so a request missing both values reports
		// ERROR_COLLECTION_ID_REQUIRED.
		if (request.getId() == null) {
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_ID_REQUIRED.getCode());
		}
	}
}
