/*
 * Serves a paged list of feed jobs. It mirrors the filtered variant but calls
 * FeedJobProcess.findAll with the converted FeedJobDO. Each domain object becomes a FeedJobDTO,
 * and the DTO list and any paging info go into a new FeedJobsAPIResponse. The only state is the
 * two injected beans.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.model.exchange.response.FeedJobsAPIResponse;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.FindAllFeedJobService;
import com.renvazo.feed.validator.service.FindAllFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllFeedJobServiceImpl implements FindAllFeedJobService{

    @Autowired
    private FeedJobProcess feedJobProcess;

    @Autowired
    private FindAllFeedJobValidator validator;

    /**
     * Returns a fresh list that holds just the injected FindAllFeedJobValidator, so edits to it
     * never reach the field.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedJobsAPIResponse process(FeedJobRequestInternal request) {
        FeedJobDO feedJobDO = request.toDomainObject();
        PageableDO<FeedJobDO> feedJobsDO = feedJobProcess.findAll(feedJobDO);
        // Left null when nothing usable comes back: a null PageableDO or one whose isEmpty() is
        // true gives a response with a null job list, not an empty one.
        ArrayList<FeedJobDTO> feedJobResponseList = null;        
        if (feedJobsDO != null && !feedJobsDO.isEmpty()) {
            feedJobResponseList = new ArrayList<FeedJobDTO>();
            for(FeedJobDO feedJobDOtemp : feedJobsDO.getResponseData()) {
                FeedJobDTO feedJobResponse = new FeedJobDTO().fromDomainObject(feedJobDOtemp);
                feedJobResponseList.add(feedJobResponse);
            }
        }               
        FeedJobsAPIResponse feedJobsAPIResponse = new FeedJobsAPIResponse();
        feedJobsAPIResponse.setFeedJobs(feedJobResponseList);
        // The null check on feedJobsDO comes first so that a null result skips getPageableInfo
        // instead of throwing.
        if (feedJobsDO != null && feedJobsDO.getPageableInfo() != null) {
            feedJobsAPIResponse.setPageableInfo(feedJobsDO.getPageableInfo());
        }
        return feedJobsAPIResponse;
    }

}
