/*
 * Serves a filtered, paged lookup of feed jobs. process turns the internal request into a
 * FeedJobDO, passes it to FeedJobProcess.findAllByFilter, maps each returned domain object to a
 * FeedJobDTO, and wraps that list with any paging info in a new FeedJobsAPIResponse. getValidator
 * hands out the injected validator, and the class holds no state beyond its two injected beans.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.model.exchange.response.FeedJobsAPIResponse;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.FindAllFeedJobByFilterService;
import com.renvazo.feed.validator.service.FindAllFeedJobByFilterValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllFeedJobByFilterServiceImpl implements FindAllFeedJobByFilterService {

    @Autowired
    private FeedJobProcess feedJobProcess;

    @Autowired
    private FindAllFeedJobByFilterValidator validator;

    /**
     * Builds a new one-element list on each call, so a caller that changes the list does not
     * affect this bean or later calls.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedJobsAPIResponse process(FeedJobRequestInternal request) {
        FeedJobDO feedJobDO = request.toDomainObject();
        PageableDO<FeedJobDO> feedJobsDO = feedJobProcess.findAllByFilter(feedJobDO);
        // Stays null rather than an empty list when the process returns null or isEmpty() is true,
        // so the response then carries a null job list.
        ArrayList<FeedJobDTO> feedJobResponseList = null;        
        if (feedJobsDO != null && !feedJobsDO.isEmpty()) {
            feedJobResponseList = new ArrayList<FeedJobDTO>();
            // DTOs are added in the iteration order of getResponseData(); for example, three
            // domain objects give a three-element list in the same order.
            for(FeedJobDO feedJobDOtemp : feedJobsDO.getResponseData()) {
                FeedJobDTO feedJobResponse = new FeedJobDTO().fromDomainObject(feedJobDOtemp);
                feedJobResponseList.add(feedJobResponse);
            }
        }               
        FeedJobsAPIResponse feedJobsAPIResponse = new FeedJobsAPIResponse();
        feedJobsAPIResponse.setFeedJobs(feedJobResponseList);
        // Paging info is copied only when both the result and its info are non-null; otherwise the
        // response keeps its unset paging value.
        if (feedJobsDO != null && feedJobsDO.getPageableInfo() != null) {
            feedJobsAPIResponse.setPageableInfo(feedJobsDO.getPageableInfo());
        }
        return feedJobsAPIResponse;
    }

}
