/*
 * Serves a paged list of feeds. process converts the request to a FeedDO, calls
 * FeedProcess.findAll, turns each FeedDO into a FeedDTO, and returns a new FeedsAPIResponse
 * holding the DTO list and any paging info. The only state is the two injected beans.
 */
package com.renvazo.feed.service.impl;

import com.renvazo.core.validation.ValidatorComponent;
import com.renvazo.feed.model.domain.FeedDO;
import com.renvazo.feed.model.domain.PageableDO;
import com.renvazo.feed.model.exchange.request.FeedRequestInternal;
import com.renvazo.feed.model.exchange.response.FeedDTO;
import com.renvazo.feed.model.exchange.response.FeedsAPIResponse;
import com.renvazo.feed.process.FeedProcess;
import com.renvazo.feed.service.FindAllFeedService;
import com.renvazo.feed.validator.service.FindAllFeedValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FindAllFeedServiceImpl implements FindAllFeedService{

    @Autowired
    private FeedProcess feedProcess;

    @Autowired
    private FindAllFeedValidator validator;

    /**
     * Builds a fresh one-element list around the injected FindAllFeedValidator on every call.
     */
    public List<ValidatorComponent> getValidator() {
        List<ValidatorComponent> validatorComponentList = new ArrayList<ValidatorComponent>();
        validatorComponentList.add(validator);
        return validatorComponentList;
    }

    @Override
    public FeedsAPIResponse process(FeedRequestInternal request) {
        FeedDO feedDO = request.toDomainObject();
        PageableDO<FeedDO> feedsDO = feedProcess.findAll(feedDO);
        // Remains null unless the process returns a non-null page whose isEmpty() is false, so an
        // empty lookup gives the response a null feeds list.
        ArrayList<FeedDTO> feedResponseList = null;        
        if (feedsDO != null && !feedsDO.isEmpty()) {
            feedResponseList = new ArrayList<FeedDTO>();
            // The capitalised loop variable is only a local name; the order of DTOs follows
            // getResponseData().
            for(FeedDO FeedDOtemp : feedsDO.getResponseData()) {
                FeedDTO feedResponse = new FeedDTO().fromDomainObject(FeedDOtemp);
                feedResponseList.add(feedResponse);
            }
        }               
        FeedsAPIResponse feedsAPIResponse = new FeedsAPIResponse();
        feedsAPIResponse.setFeeds(feedResponseList);
        // Paging info is copied only when the page and its info are both non-null.
        if (feedsDO != null && feedsDO.getPageableInfo() != null) {
            feedsAPIResponse.setPageableInfo(feedsDO.getPageableInfo());
        }
        return feedsAPIResponse;
    }

}
