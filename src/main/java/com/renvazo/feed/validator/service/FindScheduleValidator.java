/*
 * Checks a schedule lookup request: the collection id first, then the schedule id in the nested
 * ScheduleRequest, stopping with a ValidateException at the first null.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.constant.ScheduleResponseCode;
import com.renvazo.feed.model.exchange.request.ScheduleRequest;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;

import org.springframework.stereotype.Service;

@Service
public class FindScheduleValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModel) {
		ScheduleRequestInternal request = (ScheduleRequestInternal) internalModel;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		// The nested request must be non-null, because its getter is called right away.
		ScheduleRequest scheduleRequest = request.getScheduleRequest();

		// There is no trim or blank test, so an empty schedule id passes.
		if (scheduleRequest.getScheduleId() == null) {
			throw new ValidateException(ScheduleResponseCode.ERROR_SCHEDULE_ID_REQUIRED.getCode());
		}
	}
}
