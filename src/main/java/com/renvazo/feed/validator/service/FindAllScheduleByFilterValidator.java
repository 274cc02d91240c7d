/*
 * Checks the paging values of a filtered schedule listing, letting FeedUtil judge page and size
 * and raising ERROR_INVALID_PAGINATION when it answers false.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;
import com.renvazo.feed.util.FeedUtil;

import org.springframework.stereotype.Service;

@Service
public class FindAllScheduleByFilterValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModel) {
		ScheduleRequestInternal request = (ScheduleRequestInternal) internalModel;

		// No collection id is needed here, unlike in the unfiltered schedule listing.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
