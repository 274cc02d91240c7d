/*
 * Checks the paging values of a filtered feed run history listing; FeedUtil judges page and size,
 * and a false result becomes a ValidateException with ERROR_INVALID_PAGINATION.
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
 * Validator to find all feed run history by filter
 *
 */

@Service
public class FindAllFeedRunHistoryByFilterValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		FeedRunHistoryRequestInternal request = (FeedRunHistoryRequestInternal) internalModal;

		// No collection id or other field is checked, so pagination is the only condition.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
