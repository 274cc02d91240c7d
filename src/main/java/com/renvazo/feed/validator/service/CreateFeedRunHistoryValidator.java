/*
 * Checks a feed run history creation request, requiring the collection id on the wrapper and a run
 * request id on the nested FeedRunHistoryRequest; the first null found decides which response code
 * the ValidateException carries.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedRunHistoryResponseCode;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequest;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to create feed run history
 *
 */

@Service
public class CreateFeedRunHistoryValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModal) {

		FeedRunHistoryRequestInternal request = (FeedRunHistoryRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// The nested request is read only after the collection id passes, and it must be non-null
		// because its getter is called directly.
		FeedRunHistoryRequest feedRunHistoryRequest = request.getFeedRunHistoryRequest();

		if (feedRunHistoryRequest.getRunRequestId() == null) {
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_RUN_REQUEST_ID_REQUIRED.getCode());
		}
	}
}
