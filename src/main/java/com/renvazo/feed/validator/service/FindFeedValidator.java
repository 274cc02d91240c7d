/*
 * Checks a feed lookup request, requiring only that the nested FeedRequest carries a feed id.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRequest;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;

import org.springframework.stereotype.Service;

@Service
public class FindFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalRequestModel) {
		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) internalRequestModel;
		FeedRequest requestModel = feedRequestInternal.getFeedRequest();

		// Only null fails here, so a blank id such as "" passes, unlike the create and delete
		// checks, which trim it.
		if (requestModel.getFeedId() == null) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_ID_REQUIRED.getCode());
		}
	}

}
