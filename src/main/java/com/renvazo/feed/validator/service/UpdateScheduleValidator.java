/*
 * Checks an internal schedule request before a full update, using the same rules as the patch
 * variant. The collection id is checked first, then the schedule id on the nested request. When
 * both are missing, only the collection id code is raised.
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
public class UpdateScheduleValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel model) {
		// Any InputModel other than ScheduleRequestInternal fails this cast before any field is
		// checked.
		ScheduleRequestInternal scheduleRequestInternal = (ScheduleRequestInternal) model;
		
		if(scheduleRequestInternal.getCollectionId() == null) {
			throw new ValidateException(ResponseCode.ERROR_COLLECTION_ID_REQUIRED.getCode());
		}
			
		ScheduleRequest scheduleRequest = scheduleRequestInternal.getScheduleRequest();
		
		if (scheduleRequest.getScheduleId() == null) {
			throw new ValidateException(ScheduleResponseCode.ERROR_SCHEDULE_ID_REQUIRED.getCode());
		}
				
	}

}
