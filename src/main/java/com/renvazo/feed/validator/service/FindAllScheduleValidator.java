/*
 * Checks a schedule listing request, requiring a collection id before FeedUtil judges page and
 * size; the ValidateException carries the code of whichever rule fails first.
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
public class FindAllScheduleValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModel) {
		ScheduleRequestInternal request = (ScheduleRequestInternal) internalModel;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// This is reached only when a collection id is present, so a request lacking both reports
		// the collection id code.
		if (!FeedUtil.isValidPageAndSize(request.getPage(), request.getSize())) {
			throw new ValidateException(ResponseCode.ERROR_INVALID_PAGINATION.getCode());
		}
	}
}
