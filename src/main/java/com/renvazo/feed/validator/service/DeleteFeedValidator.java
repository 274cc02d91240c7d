/*
 * Checks a feed delete request, which needs only a non-blank feed id in the nested FeedRequest; no
 * collection id is checked.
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
public class DeleteFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalRequestModel) {
		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) internalRequestModel;
		FeedRequest requestModel = feedRequestInternal.getFeedRequest();

		// Trimming counts whitespace-only ids as missing, so " " fails the same as null; the
		// nested FeedRequest must be present for the getter call to work.
		if (requestModel.getFeedId() == null || requestModel.getFeedId().trim().isEmpty()) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_ID_REQUIRED.getCode());
		}
	}

}
