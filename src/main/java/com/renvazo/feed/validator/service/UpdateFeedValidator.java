/*
 * Checks an internal feed request before an update by requiring a feed id on the nested
 * FeedRequest. A null id throws a ValidateException with the feed response code. Unlike the other
 * update validators here, it checks no collection id.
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
public class UpdateFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel model) {
		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) model;
				
		FeedRequest feedRequest = feedRequestInternal.getFeedRequest();
		
		if (feedRequest.getFeedId() == null) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_ID_REQUIRED.getCode());
		}
		
	}

}
