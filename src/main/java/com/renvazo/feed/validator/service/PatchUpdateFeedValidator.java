/*
 * Checks a feed patch request, requiring only a feed id in the nested FeedRequest; job info,
 * service type and service configs, which creation demands, are not checked.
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
public class PatchUpdateFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalRequestModel) {

		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) internalRequestModel;
		FeedRequest requestModel = feedRequestInternal.getFeedRequest();

		// Only null is rejected, so a blank feed id passes here, though creation and deletion trim
		// it and reject blanks.
		if (requestModel.getFeedId() == null) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_ID_REQUIRED.getCode());
		}
	}
}
