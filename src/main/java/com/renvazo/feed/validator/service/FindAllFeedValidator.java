/*
 * Checks a feed listing request by its paging values only: FeedUtil decides whether page and size
 * are valid, and a false answer throws a ValidateException with ERROR_INVALID_PAGINATION.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.util.FeedUtil;

import org.springframework.stereotype.Service;

@Service
public class FindAllFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalRequestModel) {
		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) internalRequestModel;

		// Page and size come from the wrapper, not the nested FeedRequest, so that body is never
		// read here.
		if (!FeedUtil.isValidPageAndSize(feedRequestInternal.getPage(), feedRequestInternal.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
