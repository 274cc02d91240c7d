/*
 * Checks the paging values of a filtered feed job listing, leaving the page and size rule to
 * FeedUtil and turning a false result into ERROR_INVALID_PAGINATION.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.util.FeedUtil;

import org.springframework.stereotype.Service;

/***
 * 
 * Validator to find all feed Jobs by filter
 *
 */

@Service
public class FindAllFeedJobByFilterValidator implements ValidatorComponent {
	
	@Override
	public void preProcess(InputModel internalModal) {

		FeedJobRequestInternal request = (FeedJobRequestInternal) internalModal;

		// No collection id is required for the filtered listing, so pagination is the only check.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
