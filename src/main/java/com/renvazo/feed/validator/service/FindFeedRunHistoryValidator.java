/*
 * Checks a feed run history lookup, which needs the collection id and the id, both read from the
 * wrapper; the first null one decides the response code.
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
 * Validator to find feed run history
 *
 */

@Service
public class FindFeedRunHistoryValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModal) {

		FeedRunHistoryRequestInternal request = (FeedRunHistoryRequestInternal) internalModal;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// Both ids are only checked for null, so any non-null value passes, and the nested run
		// history body is never read.
		if (request.getId() == null) {
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_ID_REQUIRED.getCode());
		}
	}
}
