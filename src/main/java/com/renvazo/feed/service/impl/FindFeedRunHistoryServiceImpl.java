/*
 * Looks up a single feed run history record. process converts the request to a FeedRunHistoryDO,
 * fetches the matching record through FeedRunHistoryProcess.findById, and converts the result into
 * a FeedRunHistoryDTO. The bean holds only its injected process and validator.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedRunHistoryDO;
import com.renvazo.feed.model.exchange.request.FeedRunHistoryRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedRunHistoryDTO;
import com.renvazo.feed.process.FeedRunHistoryProcess;
import com.renvazo.feed.service.FindFeedRunHistoryService;
import com.renvazo.feed.validator.service.FindFeedRunHistoryValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindFeedRunHistoryServiceImpl implements FindFeedRunHistoryService {

    @Autowired
    private FeedRunHistoryProcess feedRunHistoryProcess;

    @Autowired
    private FindFeedRunHistoryValidator validator;

    /**
     * Builds a fresh one-element list holding the injected FindFeedRunHistoryValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedRunHistoryDTO process(FeedRunHistoryRequestInternal request) {        
        // The request is converted first because findById takes a domain object, not the request;
        // its result is passed to fromDomainObject without a null check.
        FeedRunHistoryDO feedRunHistoryDO = feedRunHistoryProcess.findById(request.toDomainObject());        
        return new FeedRunHistoryDTO().fromDomainObject(feedRunHistoryDO);
    }

}
