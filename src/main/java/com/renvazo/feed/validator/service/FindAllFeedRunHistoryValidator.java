/*
 * Checks a feed run history listing by its paging values alone, passing page and size to FeedUtil
 * and throwing ERROR_INVALID_PAGINATION when it rejects them.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.util.FeedUtil;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to find all feed run history
 *
 */

@Service
public class FindAllFeedRunHistoryValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModal) {

		FeedRunHistoryRequestInternal request = (FeedRunHistoryRequestInternal) internalModal;

		// Unlike the feed job and schedule listings, this listing requires no collection id before
		// the paging check.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
