/*
 * Looks up a single feed. process converts the request to a FeedDO, fetches the stored feed
 * through FeedProcess.findById, and maps the result into a FeedDTO. getValidator returns the
 * injected validator in a list.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.FindFeedService;
import com.renvazo.feed.validator.service.FindFeedValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindFeedServiceImpl implements FindFeedService {

    @Autowired
    private FeedProcess feedProcess;

    @Autowired
    private FindFeedValidator validator;

    /**
     * Each call returns a new list containing only the injected FindFeedValidator.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedDTO process(FeedRequestInternal request) {        
        // The lookup result goes straight into the DTO conversion, with no null check in this
        // method.
        FeedDO feedDO = feedProcess.findById(request.toDomainObject());        
        return new FeedDTO().fromDomainObject(feedDO);
    }

}
