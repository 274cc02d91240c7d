/*
 * Checks a schedule creation request, which needs a collection id, a non-blank schedule id and a
 * status. A SCHEDULED status also needs a positive repeat interval. The first failing check throws
 * a ValidateException with its code.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.ResponseCode;
import com.renvazo.feed.constant.ScheduleResponseCode;
import com.renvazo.feed.model.ScheduleStatus;
import com.renvazo.feed.model.exchange.request.ScheduleRequest;
import com.renvazo.feed.model.exchange.request.ScheduleRequestInternal;

import org.springframework.stereotype.Service;

@Service
public class CreateScheduleValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalModel) {

		ScheduleRequestInternal request = (ScheduleRequestInternal) internalModel;

		if (request.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}

		ScheduleRequest scheduleRequest = request.getScheduleRequest();

		if (scheduleRequest.getScheduleId() == null || scheduleRequest.getScheduleId().trim().isEmpty()) {
			throw new ValidateException(ScheduleResponseCode.ERROR_SCHEDULE_ID_REQUIRED.getCode());
		}

		if (scheduleRequest.getStatus() == null) {
			throw new ValidateException(ScheduleResponseCode.ERROR_STATUS_REQUIRED.getCode());
		}

		// Other status values skip the interval rule, so they may carry no interval at all.
		if (scheduleRequest.getStatus() == ScheduleStatus.SCHEDULED) {
			// The null test must come first, because comparing a null boxed value with 0 would
			// unbox it and throw NullPointerException. For example, an interval of 0 or -5 fails
			// and 1 passes.
			if (scheduleRequest.getRepeatInterval() == null || scheduleRequest.getRepeatInterval() <= 0) {
				throw new ValidateException(ScheduleResponseCode.ERROR_INVALID_SCHEDULE.getCode());
			}
		}
	}
}
