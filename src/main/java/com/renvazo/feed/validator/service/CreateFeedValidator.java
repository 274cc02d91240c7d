/*
 * Checks a feed creation request by walking the nested FeedRequest and throwing a
 * ValidateException with a FeedResponseCode on the first failure. Unlike the other create checks,
 * it reads no collection id. Job info is tested for presence before its job id and job path are
 * read, so those reads never touch a null object.
 */
package com.renvazo.feed.validator.service;

import com.renvazo.core.validation.InputModel;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.constant.FeedResponseCode;
import com.renvazo.feed.model.exchange.request.FeedRequest;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;

import org.springframework.stereotype.Component;

@Component
public class CreateFeedValidator implements ValidatorComponent {

	@Override
	public void preProcess(InputModel internalRequestModel) {
		FeedRequestInternal feedRequestInternal = (FeedRequestInternal) internalRequestModel;
		FeedRequest requestModel = feedRequestInternal.getFeedRequest();

		// Trimming makes a blank feed id such as " " fail the same way as null.
		if (requestModel.getFeedId() == null || requestModel.getFeedId().trim().isEmpty()) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_ID_REQUIRED.getCode());
		}

		// This check must stay ahead of the two job info checks below, which call getJobInfo() and
		// dereference the result.
		if (requestModel.getJobInfo() == null) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_JOBINFO_REQUIRED.getCode());
		}

		if (requestModel.getJobInfo().getJobId() == null || requestModel.getJobInfo().getJobId().trim().isEmpty()) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_JOBINFO_JOBID_REQUIRED.getCode());
		}

		if (requestModel.getJobInfo().getJobPath() == null || requestModel.getJobInfo().getJobPath().trim().isEmpty()) {
			throw new ValidateException(FeedResponseCode.ERROR_FEED_JOBINFO_JOBPATH_REQUIRED.getCode());
		}

		if (requestModel.getServiceType() == null) {
			throw new ValidateException(FeedResponseCode.ERROR_SERVICE_TYPE_REQUIRED.getCode());
		}

		// Both a null array and an empty one are rejected; an array with one element passes, even
		// if that element is null.
		if (requestModel.getServiceConfigs() == null || requestModel.getServiceConfigs().length == 0) {
			throw new ValidateException(FeedResponseCode.ERROR_SERVICE_CONFIGS_REQUIRED.getCode());
		}
	}
}
