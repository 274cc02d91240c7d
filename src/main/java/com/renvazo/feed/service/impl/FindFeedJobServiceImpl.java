/*
 * Looks up a single feed job. process converts the request to a FeedJobDO, asks
 * FeedJobProcess.findById for the stored job, and maps that result to a FeedJobDTO. getValidator
 * exposes the injected validator as a one-element list.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.FindFeedJobService;
import com.renvazo.feed.validator.service.FindFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindFeedJobServiceImpl implements FindFeedJobService {

    @Autowired
    private FeedJobProcess feedJobProcess;

    @Autowired
    private FindFeedJobValidator validator;

    /**
     * Returns a new list each call whose only element is the injected FindFeedJobValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedJobDTO process(FeedJobRequestInternal request) {        
        // Whatever findById returns, including null, is passed straight to fromDomainObject with
        // no check here.
        FeedJobDO feedJobDO = feedJobProcess.findById(request.toDomainObject());        
        return new FeedJobDTO().fromDomainObject(feedJobDO);
    }

}
