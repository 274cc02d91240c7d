/*
 * Checks an internal feed run history request before an update. Both the collection id and the
 * record's id are read straight from the wrapper, with no nested request involved. A null in
 * either throws a ValidateException, and the collection id is checked first.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedRunHistoryResponseCode;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;

import org.springframework.stereotype.Service;

@Service
public class UpdateFeedRunHistoryValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel model) {
		FeedRunHistoryRequestInternal feedRunHistoryRequestInternal = (FeedRunHistoryRequestInternal) model;
		
		if (feedRunHistoryRequestInternal.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}
		
		if (feedRunHistoryRequestInternal.getId() == null) {
			throw new ValidateException(FeedRunHistoryResponseCode.ERROR_ID_REQUIRED.getCode());
		}		
	}
	
}
