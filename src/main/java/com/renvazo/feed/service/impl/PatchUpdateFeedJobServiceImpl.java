/*
 * Applies a partial update to a feed job. process converts the request to a FeedJobDO, hands it to
 * FeedJobProcess.patchUpdate, and maps the object that call returns to a FeedJobDTO. getValidator
 * exposes the injected patch validator.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedJobDO;
import com.renvazo.feed.model.exchange.request.FeedJobRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedJobDTO;
import com.renvazo.feed.process.FeedJobProcess;
import com.renvazo.feed.service.PatchUpdateFeedJobService;
import com.renvazo.feed.validator.service.PatchUpdateFeedJobValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatchUpdateFeedJobServiceImpl implements PatchUpdateFeedJobService {

    @Autowired
    private FeedJobProcess feedJobProcess;

    @Autowired
    private PatchUpdateFeedJobValidator validator;

    /**
     * Builds a separate list on each call with the injected PatchUpdateFeedJobValidator as its
     * only entry.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedJobDTO process(FeedJobRequestInternal request) {
        // The response is built from what patchUpdate returns, not from the request, so any values
        // set by the process appear in the DTO.
        FeedJobDO feedJobDO = feedJobProcess.patchUpdate(request.toDomainObject());
        return new FeedJobDTO().fromDomainObject(feedJobDO);
    }

}
